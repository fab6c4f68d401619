package unnamed;

import java.util.ArrayList;

/**
 * The names of the features a build turns on.
 */
public class FeatureList extends ArrayList<String> {
}
