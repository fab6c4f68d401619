// Stands in for the appcompat menu model: a platform Menu that the menu callbacks are told about.
package unnamed;

import android.view.Menu;

public interface MenuBuilder extends Menu, MenuModel {
}
