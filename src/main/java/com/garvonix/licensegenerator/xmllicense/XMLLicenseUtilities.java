package com.garvonix.licensegenerator.xmllicense;

import java.util.List;

public class XMLLicenseUtilities {

    private XMLLicenseUtilities() {
    }

    /**
     * Une las MAC con un espacio, el separador que lee XMLStaticLicense.setMacListAsString.
     */
    public static String macsToString(List<String> macs) {
        if (macs == null) {
            return "";
        }
        return String.join(" ", macs);
    }
}
