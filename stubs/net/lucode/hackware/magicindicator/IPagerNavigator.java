// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: what
// a MagicIndicator shows and hands the pager's page changes to.
package net.lucode.hackware.magicindicator;

public interface IPagerNavigator {

    /** Called when set on a MagicIndicator: build the views. */
    void onAttachToMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
