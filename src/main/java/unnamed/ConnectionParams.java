package unnamed;

/**
 * What a ConnectionFactory is told about the connection to make.
 */
public class ConnectionParams {
}
