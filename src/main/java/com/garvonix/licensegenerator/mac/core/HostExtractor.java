package com.garvonix.licensegenerator.mac.core;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads the name and the network adapters (those with a hardware address) of this machine.
 */
public class HostExtractor {

    private HostExtractor() {
    }

    public static Host getHost() throws HostException {
        try {
            String name = InetAddress.getLocalHost().getHostName();
            List<NetworkAdapter> adapters = new ArrayList<NetworkAdapter>();
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] address = ni.getHardwareAddress();
                if (address != null && address.length > 0) {
                    adapters.add(new NetworkAdapter(ni.getIndex(), ni.getDisplayName(), new MACAddress(address), ni.isUp()));
                }
            }
            return new Host(name, adapters);
        } catch (UnknownHostException ex) {
            throw new HostException("No se pudo leer el nombre del host", ex);
        } catch (SocketException ex) {
            throw new HostException("No se pudo leer las interfaces de red", ex);
        }
    }
}
