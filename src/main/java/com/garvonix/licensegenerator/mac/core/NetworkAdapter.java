package com.garvonix.licensegenerator.mac.core;

/**
 * A network adapter of the host: its index, name, hardware address and whether it is up.
 */
public class NetworkAdapter {

    private final int index;
    private final String name;
    private final MACAddress mac;
    private final boolean up;

    public NetworkAdapter(int index, String name, MACAddress mac, boolean up) {
        this.index = index;
        this.name = name;
        this.mac = mac;
        this.up = up;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public MACAddress getMac() {
        return mac;
    }

    public boolean isUp() {
        return up;
    }
}
