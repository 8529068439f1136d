// Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry serves: the less common
// units a layout may be adapted in.
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE, PT, IN, MM
}
