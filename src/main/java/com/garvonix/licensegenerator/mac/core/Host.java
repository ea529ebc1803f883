package com.garvonix.licensegenerator.mac.core;

import java.util.List;
import java.util.regex.Pattern;

/**
 * This machine as a licence request names it: a host name and its network adapters.
 */
public class Host {

    /**
     * Letters without accents, digits, space, '-' and '_'.
     */
    public static final Pattern NAME_PATTERN = Pattern.compile("[A-Za-z0-9 _-]+");

    private String name;
    private final List<NetworkAdapter> adapterList;

    public Host(String name, List<NetworkAdapter> adapterList) {
        this.name = name;
        this.adapterList = adapterList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<NetworkAdapter> getAdapterList() {
        return adapterList;
    }
}
