package com.renmetec.kashbox.utils;

public class Enumerate {
    // values of the server switch (yjpz dk.cupin5s.hsm3); any other value means the local list
    public static final String FULL_OPEN = "1";
    public static final String ONLY_BUY_VOLUME = "2";

    // intent extra of a launch from the app's notification
    public static final String SOURCE = "source";
    public static final String SECONDARY_SOURCE = "notification";
}
