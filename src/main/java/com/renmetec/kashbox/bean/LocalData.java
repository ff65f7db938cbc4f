package com.renmetec.kashbox.bean;

/**
 * A built-in link of the local (H5) list: its coins are paid once per id.
 */
public class LocalData {
    private final int id;
    private final String name;
    private final int coin;
    private final int icon;
    private final String link;

    public LocalData(int id, String name, int coin, int icon, String link) {
        this.id = id;
        this.name = name;
        this.coin = coin;
        this.icon = icon;
        this.link = link;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCoin() {
        return coin;
    }

    public int getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }
}
