package com.garvonix.licensegenerator.xmllicense;

import com.garvonix.licensegenerator.exception.InvalidLicenseCause;
import com.garvonix.licensegenerator.exception.InvalidLicenseException;
import com.garvonix.licensegenerator.exception.LicensesValidatorException;

import java.util.List;

/**
 * Valida las licencias leidas de un archivo: basta una licencia firmada (stamp desencriptado con la
 * clave publica) que cumpla todas sus condiciones para este producto y equipo.
 */
public class XMLLicensesValidator {

    public XMLLicensesValidator() {
    }

    /**
     * @throws LicensesValidatorException si la lista esta vacia o ninguna licencia es valida
     */
    public void check(String product, String version, String flavor, String serial, int counter, List<XMLLicense> licenses)
            throws LicensesValidatorException {
        if (licenses == null || licenses.isEmpty()) {
            throw new LicensesValidatorException("El archivo no contiene licencias");
        }

        StringBuilder errors = new StringBuilder();
        InvalidLicenseException last = null;
        for (XMLLicense lic : licenses) {
            if (lic == null) {
                errors.append("\nLicencia de tipo desconocido");
                continue;
            }
            try {
                // Toda licencia debe venir firmada, cualquiera sea su tipo.
                if (lic.getEncryptedStamp() == null) {
                    throw new InvalidLicenseException("Licencia sin stamp", "", "",
                            InvalidLicenseCause.STAMP);
                }
                lic.checkStamp();
                lic.check(product, version, flavor, serial, counter);
                return;
            } catch (InvalidLicenseException ex) {
                last = ex;
                errors.append("\n").append(lic.getUid()).append(": ").append(ex.getMessage());
            } catch (RuntimeException ex) {
                errors.append("\n").append(lic.getUid()).append(": ").append(ex);
            }
        }
        throw new LicensesValidatorException("Ninguna licencia es valida:" + errors, last);
    }
}
