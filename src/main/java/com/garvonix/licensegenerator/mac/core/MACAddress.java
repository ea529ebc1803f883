package com.garvonix.licensegenerator.mac.core;

import java.util.Arrays;

/**
 * Direccion fisica (MAC) de una interfaz de red.
 */
public class MACAddress {

    private final byte[] bytes;

    public MACAddress(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MACAddress)) {
            return false;
        }
        return Arrays.equals(bytes, ((MACAddress) obj).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public String toString() {
        return MACAddressFormatter.getInstance().format(this);
    }

    byte[] getBytes() {
        return bytes.clone();
    }
}
