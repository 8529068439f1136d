// Stand-in for BadgeView (q.rorbin.badgeview), which no registry serves: a badge (a number, a text
// or a dot) drawn over a target view.
package q.rorbin.badgeview;

public interface Badge {

    /** 0 hides the badge, a negative number shows a dot, a positive one shows the number. */
    Badge setBadgeNumber(int badgeNumber);

    Badge setBadgeBackgroundColor(int color);

    /** Where on the target the badge sits (Gravity flags). */
    Badge setBadgeGravity(int gravity);

    Badge setShowShadow(boolean showShadow);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    Badge setBadgePadding(float padding, boolean isDpValue);
}
