package unnamed;

/** A menu that the menu callbacks are told about. */
public interface MenuModel {
}
