package com.bafenyi.zh.bafenyilib.util;

/** Plain stand-in for the maker's SDK (not used here): the answers of its update and active-window checks. */
public class Enum {
    public enum ShowUpdateType { ShowUpdateTypeNone, ShowUpdateTypeNormalUpdate, ShowUpdateTypeForceUpdate }

    public enum ShowActiveWindowType { ShowActiveWindowTypeNone, ShowActiveWindowTypeScore, ShowActiveWindowTypeShare }
}
