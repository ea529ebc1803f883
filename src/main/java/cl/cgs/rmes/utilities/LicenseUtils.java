package cl.cgs.rmes.utilities;

import cl.cgs.rmes.main.core.LicenseChecker;

import com.garvonix.licensegenerator.LicenseDateFormat;
import com.garvonix.licensegenerator.exception.LicenseException;
import com.garvonix.licensegenerator.xmllicense.XMLLicense;
import com.garvonix.licensegenerator.xmllicense.XMLLicensesReader;
import com.garvonix.licensegenerator.xmllicense.XMLStaticLicense;

import java.io.File;
import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Lectura de la licencia instalada (la misma que valida LicenseChecker), para informar su
 * vencimiento. No valida la licencia.
 */
public class LicenseUtils {

    private LicenseUtils() {
    }

    /**
     * La licencia estatica del archivo de licencia de la aplicacion.
     */
    public static XMLStaticLicense getLicense() throws LicenseException {
        List<XMLLicense> licenses = new XMLLicensesReader().read(new File(LicenseChecker.getLicenseRelPath()));
        // Only the first static license counts; other license kinds in the file are skipped.
        for (XMLLicense license : licenses) {
            if (license instanceof XMLStaticLicense) {
                return (XMLStaticLicense) license;
            }
        }
        // Also reached when the file holds no licenses at all.
        throw new LicenseException("No se encontro una licencia en " + LicenseChecker.getLicenseRelPath());
    }

    /**
     * Dias que faltan para que la licencia expire (negativo si ya expiro). Una licencia sin
     * vencimiento ("*") devuelve Integer.MAX_VALUE.
     */
    public static int getLeftDays(XMLStaticLicense license) throws LicenseException {
        String expiration = license.getExpiration();
        if ("*".equals(expiration)) {
            return Integer.MAX_VALUE;
        }
        try {
            Date expDate = LicenseDateFormat.getInstance().parse(expiration);
            long diff = expDate.getTime() - new Date().getTime();
            // DAYS.convert truncates toward zero: 36 hours left gives 1, 36 hours past gives -1,
            // and less than a day either way gives 0.
            return (int) TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
        } catch (ParseException e) {
            throw new LicenseException("Fecha de expiracion no valida: " + expiration, e);
        }
    }
}
