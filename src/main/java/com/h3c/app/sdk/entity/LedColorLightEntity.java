/*
 * Holds the state of a colour LED light as plain fields: colour mode, colour list, control type,
 * dimmer, duration, switch state and group list. clone builds an independent copy by rebuilding
 * the Color and Group lists element by element. The nested enums pair each control, switch and
 * colour-mode option with the int index that the matching int field is meant to hold. No method
 * here converts between them, so callers pass getIndex() values into the setters.
 */
package com.h3c.app.sdk.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * LED灯状态信息实体类
 * @ClassName: LedColorLightEntity 
 */
public class LedColorLightEntity extends CloneObject
{
    //色彩模式;
    private int colorMode;
    
    //色彩数组;
    private List<Color> colors;
    
    //控制类型;
    private int controlmode;
    
    //亮度;
    private int dimmer;
    
    /**
     * Group memberships. Like colors, this may be null until set, but a clone always carries a
     * non-null list.
     */
    private List<Group> groups;
    
    //照射时长
    private int time;
    
    //开关状态 
    private int workStatus;
    
    public int getColorMode()
    {
        return colorMode;
    }

    public List<Color> getColors()
    {
        return colors;
    }

    public int getControlmode()
    {
        return controlmode;
    }

    public int getDimmer()
    {
        return dimmer;
    }

    public List<Group> getGroups()
    {
        return groups;
    }

    public int getTime()
    {
        return time;
    }

    public int getWorkStatus()
    {
        return workStatus;
    }

    public void setColorMode(int colorMode)
    {
        this.colorMode = colorMode;
    }

    public void setColors(List<Color> colors)
    {
        this.colors = colors;
    }

    public void setControlmode(int controlmode)
    {
        this.controlmode = controlmode;
    }

    public void setDimmer(int dimmer)
    {
        this.dimmer = dimmer;
    }

    public void setGroups(List<Group> groups)
    {
        this.groups = groups;
    }

    public void setTime(int time)
    {
        this.time = time;
    }

    public void setWorkStatus(int workStatus)
    {
        this.workStatus = workStatus;
    }
    
    /**
     * Deep copy: a null or empty source list becomes an empty ArrayList, never null. Each element
     * is copied through its own clone, so edits to the copy's Color or Group values do not reach
     * this object.
     */
    @Override
    public LedColorLightEntity clone()
    {
        LedColorLightEntity LedColorLight = new LedColorLightEntity();
        LedColorLight.colors = new ArrayList<Color>();
        LedColorLight.groups = new ArrayList<Group>();
        if(null != colors && colors.size() > 0)
        {
            for(Color color : colors)
            {
                Color c = color.clone();
                // A null copy is skipped, so the copied list could be shorter than the source;
                // with Color.clone as written, every element is kept.
                if(null != c)
                {
                    LedColorLight.colors.add(c);
                }
            }
        }
        if(null != groups && groups.size() > 0)
        {
            for(Group group : groups)
            {
                Group g = group.clone();
                if(null != g)
                {
                    LedColorLight.groups.add(g);
                }
            }
        }
        
        // The five int fields are copied by value, which completes the copy; no field depends on
        // another, so their order does not matter.
        LedColorLight.colorMode = colorMode;
        LedColorLight.dimmer = dimmer;
        LedColorLight.time = time;
        LedColorLight.controlmode = controlmode;
        LedColorLight.workStatus = workStatus;
        return LedColorLight;
    }
    
    /**
     * One entry of the colors list, wrapping a single int colour value. Being a non-static inner
     * class, each instance belongs to an enclosing LedColorLightEntity.
     */
    public class Color
    {
        public Color(int color)
        {
            this.color = color;
        }
        
        public Color()
        {
        }
        private int color;
        
        public int getColor()
        {
            return color;
        }

        public void setColor(int color)
        {
            this.color = color;
        }
        /**
         * Copies only the int value. It is protected, so callers outside this package reach it
         * through the outer entity's clone.
         */
        @Override
        protected Color clone()
        {
            Color c = new Color();
            c.color = color;
            
            return c;
        }
    }
    /**
     * One entry of the groups list, holding a group number; it has only the default constructor,
     * so the value is set through setGroup.
     */
    public class Group
    {
        private int group;
        
        public int getGroup()
        {
            return group;
        }

        public void setGroup(int group)
        {
            this.group = group;
        }

        @Override
        protected Group clone()
        {
            Group g = new Group();
            g.group = group;
            
            return g;
        }
    }
    
    /**
     * 彩灯控制类型
     * @ClassName: ControlModeEnum 
     */
    public enum ControlModeEnum
    {
        /**
         * Indices run 1 to 7 and then 9; no constant has index 8, so a controlmode of 8 matches
         * none of these.
         */
        COLOR_SET("调色",1),
        DIMMER_SET("调光亮度",2),
        TIME_SET("调时间",3),
        GROUPADD_SET("加入组",4),
        GROUPSEARCH_SET("查询组",5),
        GROUPDEL_SET("退出组",6),
        MODE_SET("调模式",7),
        WORKSTATUS_SET("开关",9);

        private String name;
        private int index;

        // 构造方法
        private ControlModeEnum(String name, int index) {
            this.name = name;
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }

    }
    
    /**
     * 彩灯开关类型
     * @ClassName: WorkStatusEnum 
     */
    public enum WorkStatusEnum
    {
        /**
         * CLOSE is 1 and OPEN is 2, so a workStatus left at its default of 0 matches neither.
         */
        CLOSE("关闭",1),
        OPEN("打开",2);
        private String name;
        private int index;

        // 构造方法
        private WorkStatusEnum(String name, int index) {
            this.name = name;
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }

    }
    
    /**
     * 彩灯色彩模式类型
     * @ClassName: ColorModeEnum 
     */
    public enum ColorModeEnum
    {
        /**
         * SOLIDCOLOR is 1 and SPLENDID is 2; a colorMode of 0, the field default, matches neither.
         */
        SOLIDCOLOR("单色",1),
        SPLENDID("炫彩",2);

        private String name;
        private int index;

        // 构造方法
        private ColorModeEnum(String name, int index) {
            this.name = name;
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }

    }
}
