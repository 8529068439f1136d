// Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry serves: which units are
// adapted.
package me.jessyan.autosize.unit;

public class UnitsManager {
    /**
     * These are stored only and nothing in this stub reads them, unlike AndroidAutoSize, which
     * adapts the units enabled here.
     */
    private boolean supportDP = true;
    private boolean supportSP = true;
    private Subunits supportSubunits = Subunits.NONE;

    public UnitsManager setSupportDP(boolean supportDP) {
        this.supportDP = supportDP;
        return this;
    }

    public UnitsManager setSupportSP(boolean supportSP) {
        this.supportSP = supportSP;
        return this;
    }

    public UnitsManager setSupportSubunits(Subunits supportSubunits) {
        this.supportSubunits = supportSubunits;
        return this;
    }
}
