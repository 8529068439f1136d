package com.h3c.magic.router.mvp.model.entity;

import java.util.List;

/**
 * The router's game list for game boost: its version, how many games may be sped up at once, and
 * each game's id, name and speed-up switch (CommonSwitchEnum index).
 */
public class GboostCNListInfo {
    public String version;
    public int total;
    public List<Game> games;

    public static class Game {
        public int id;
        public String name;
        public int status;
    }
}
