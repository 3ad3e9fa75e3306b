package com.just.agentweb;

/** Stand-in for AgentWeb's DefaultWebClient, which no registry serves: only the setting the app names. */
public class DefaultWebClient {
    /**
     * Only ASK exists here, while AgentWeb's enum has more ways.
     */
    public enum OpenOtherPageWays { ASK }
}
