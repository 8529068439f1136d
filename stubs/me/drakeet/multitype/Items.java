// Stand-in for MultiType 3.x (me.drakeet.multitype), which no registry serves: the list of
// items that a MultiTypeAdapter shows, of any item classes.
package me.drakeet.multitype;

import java.util.ArrayList;

public class Items extends ArrayList<Object> {
}
