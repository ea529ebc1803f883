/*
 * Holds the fields shared by every license type and builds and verifies the stamp that binds them.
 * Subclasses supply the stamp text and their own XML. createStamp hashes that text with MD5,
 * encodes it in Base64 and encrypts it with the RSA private key. checkStamp repeats the hash and
 * compares it with the stamp decrypted through the public key. One static NeoCrypter, one
 * MessageDigest and two flags are shared by all instances, so each key is loaded once and then
 * reused.
 */
package com.garvonix.licensegenerator.xmllicense;

import com.garvonix.licensegenerator.NeoCrypter;
import com.garvonix.licensegenerator.exception.InvalidLicenseCause;
import com.garvonix.licensegenerator.exception.InvalidLicenseException;
import com.garvonix.licensegenerator.exception.LicenseException;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.util.encoders.Base64;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

public abstract class XMLLicense {
    protected String uid;
    protected String product;
    protected String version;
    protected String flavor;
    protected String serial;

    private String encryptedStamp;
    /**
     * user and pass hold clear text, while cipherUser and cipherPass hold the encrypted form. The
     * Real accessors read and write the encrypted ones.
     */
    private String user;
    private String cipherUser;
    private String pass;
    private String cipherPass;

    private static MessageDigest mdigest;
    private static NeoCrypter crypter = new NeoCrypter();
    /**
     * Set only after the matching key has loaded, so a failed load is tried again on the next
     * call.
     */
    private static boolean privateLoaded = false;
    private static boolean publicLoaded = false;
    private String privateKeyLocation = "T:/desarrollogit_stable/products/rmes/home-installer-generator/private.key";

    static {
        // Registers BouncyCastle so that the "BC" provider name used with the crypter resolves.
        Security.addProvider(new BouncyCastleProvider());
        try {
            mdigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

    }

    public Element toXml(Document doc) throws LicenseException {
        return toXml(doc, null);
    }

    public abstract Element toXml(Document doc, File homeDir) throws LicenseException;

    public abstract String createStampFromProperties();

    public abstract void check(String product, String version, String flavor, String serial, int counter) throws InvalidLicenseException;

    public XMLLicense() {
        uid = null;
        product = null;
        version = null;
        flavor = null;
        serial = null;
        encryptedStamp = null;
        user = null;
        cipherUser = null;
        pass = null;
        cipherPass = null;
        // Replaces the field initializer, so each instance looks for private.key. The file is
        // resolved against homeDir when one is given and otherwise against the working directory.
        privateKeyLocation = "private.key";
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getFlavor() {
        return flavor;
    }

    public void setFlavor(String flavor) {
        this.flavor = flavor;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getEncryptedStamp() {
        return encryptedStamp;
    }

    public void setEncryptedStamp(String stamp) {
        encryptedStamp = stamp;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getRealPass() {
        return cipherPass;
    }

    public void setRealPass(String realPass) {
        cipherPass = realPass;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getRealUser() {
        return cipherUser;
    }

    public void setRealUser(String realUser) {
        cipherUser = realUser;
    }

    /**
     * Compares in the order product, version, flavor, serial and throws on the first mismatch,
     * passing the requested value, the license's value and the matching cause. The arguments must
     * not be null, since equals is called on them. A null field in the license simply fails the
     * comparison.
     */
    protected void checkCommons(String product, String version, String flavor, String serial) throws InvalidLicenseException {
        if (!product.equals(this.product)) {
            throw new InvalidLicenseException("Producto invalido", product, this.product, InvalidLicenseCause.PRODUCT);
        }
        if (!version.equals(this.version)) {
            throw new InvalidLicenseException("Version invalida", version, this.version, InvalidLicenseCause.VERSION);
        }
        if (!flavor.equals(this.flavor)) {
            throw new InvalidLicenseException("Flavor invalido", flavor, this.flavor, InvalidLicenseCause.FLAVOR);
        }
        if (!serial.equals(this.serial)) {
            throw new InvalidLicenseException("Serial invalido", serial, this.serial, InvalidLicenseCause.SERIAL);
        }
    }

    private void initCrypter(boolean loadPr, boolean loadPu) throws LicenseException {
        initCrypter(loadPr, loadPu, null);
    }

    /**
     * Because the crypter and the flags are static, the instance that loads a key first decides
     * the file used by all later instances, whatever their privateKeyLocation. The public key is
     * always read from public.key in the working directory.
     */
    private void initCrypter(boolean loadPr, boolean loadPu, File homeDir) throws LicenseException {
        crypter.initCipher("RSA", "BC");
        if (loadPr) {
            crypter.initPrivateKey(privateKeyLocation, "RSA", "BC", homeDir);
            privateLoaded = true;
        }
        if (loadPu) {
            crypter.initPublicKey("public.key", "RSA", "BC");
            publicLoaded = true;
        }
    }

    protected Element createStamp(Document doc) throws LicenseException {
        return createStamp(doc, null);
    }

    /**
     * Turns the property text into a Base64 MD5 digest, encrypts that with the private key into
     * Base64, and places the result as the text of a stamp element.
     */
    protected Element createStamp(Document doc, File homeDir) throws LicenseException {
        String stamp = createStampFromProperties();
        stamp = digest(stamp);
        stamp = crypt(stamp, homeDir);
        Element stampNode = doc.createElement("stamp");
        Text stampText = doc.createTextNode(stamp);
        stampNode.appendChild(stampText);
        return stampNode;
    }

    /**
     * Encrypts any value with the private key and wraps it in an element of the given name. The
     * key is resolved without homeDir.
     */
    protected Element create(Document doc, String toEncript, String nodeName) throws LicenseException {
        toEncript = crypt(toEncript);

        Element node = doc.createElement(nodeName);
        Text text = doc.createTextNode(toEncript);
        node.appendChild(text);

        return node;
    }

    /**
     * MessageDigest.digest resets the shared instance, so each update must be paired with one
     * digest. A 16-byte MD5 result becomes a 24-character Base64 string ending in ==.
     */
    private String digest(String stamp) {
        mdigest.update(stamp.getBytes());
        String md5Stamp = new String(Base64.encode(mdigest.digest()));
        return md5Stamp;
    }

    protected String crypt(String stamp) throws LicenseException {
        return crypt(stamp, null);
    }

    protected String crypt(String stamp, File homeDir) throws LicenseException {
        if (!privateLoaded) {
            initCrypter(true, false, homeDir);
        }

        return crypter.cryptWithPrivate(stamp);
    }

    /**
     * Any crypter failure, such as a bad key file or text that does not decrypt, is rethrown with
     * cause STAMP_DECRYPT and empty values.
     */
    private String decrypt(String stamp) throws InvalidLicenseException {
        try {
            if (!publicLoaded) {
                initCrypter(false, true);
            }
            return crypter.decryptWithPublic(stamp);
        } catch (LicenseException ex) {
            throw new InvalidLicenseException("Error al desencriptar stamp", "", "", InvalidLicenseCause.STAMP_DECRYPT, ex);
        }
    }

    /**
     * Both sides end up as Base64 MD5 text. A changed field gives cause STAMP, while an unreadable
     * stamp already fails in decrypt with STAMP_DECRYPT.
     */
    protected void checkStamp() throws InvalidLicenseException {
        String stampFromProperties = createStampFromProperties();
        String stampInLicense = getEncryptedStamp();
        stampFromProperties = digest(stampFromProperties);
        stampInLicense = decrypt(stampInLicense);

        boolean validStamp = stampFromProperties.equals(stampInLicense);
        if (!validStamp) {
            throw new InvalidLicenseException("Stamp modificado o incorrecto", stampFromProperties, stampInLicense, InvalidLicenseCause.STAMP);
        }
    }

    /**
     * Keeps the clear result in user, so getUser returns it after this call.
     */
    protected String decryptUser() throws InvalidLicenseException {
        user = decrypt(cipherUser);
        return user;
    }

    protected String decryptPass() throws InvalidLicenseException {
        pass = decrypt(cipherPass);
        return pass;

    }

}
