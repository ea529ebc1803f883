package com.garvonix.licensegenerator;

import com.garvonix.licensegenerator.exception.LicenseException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Security;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.util.encoders.Base64;

/**
 *         Clase para realizar la encriptacion y desencriptacion de textos con clave publica y privada con el algoritmo RSA Se usa sobre la biblioteca
 *         BouncyCastle
 */
public class NeoCrypter {
    /**
     * Selects PKCS#8 parsing in loadKey; any other value, PUBLIC included, is parsed as an X.509
     * public key.
     */
    private static final int PRIVATE = 1;
    private static final int PUBLIC = 2;
    private Key privateKey;
    private Key publicKey;

    /**
     * One Cipher is shared by every encrypt and decrypt call and is re-initialised each time, so
     * calls on one instance must not overlap.
     */
    private Cipher cipher;

    /**
     * Inicializa y configura el cipher para el algoritmo y proveedor deseado.
     *
     * @param alg
     *            Algoritmo de encriptacion (RSA, ...)
     * @param provider
     *            Proveedor (BC, ...)
     * @throws LicenseException
     *             Si ocurre algun error durante la inicializacion
     */
    public void initCipher(String alg, String provider) throws LicenseException {
        // Must run before any crypt or decrypt call. Otherwise the null cipher fails inside those
        // methods and is reported as "Clave invalida". The provider must already be registered
        // with Security, or the lookup fails here.
        try {
            cipher = Cipher.getInstance(alg, provider);
        } catch (Exception e) {
            throw new LicenseException("Error de configuracion", e);
        }
    }

    /**
     * Genera el par de clave privada y publica y las almacena en los archivos especificados
     * 
     * @param alg
     *            Algoritmo de encriptacion (RSA, ...)
     * @param prov
     *            Proveedor (BC, ...)
     * @param size
     *            Tamanio de las clave (512, 1024, 2048, ...)
     * @param priFile
     *            Path al archivo que contendra la clave privada
     * @param pubFile
     *            Path al arhcivo que contendra la clave publica
     * @throws LicenseException
     *             Si ocurre algun error durante la creacion de las claves
     */
    public void createKeys(String alg, String prov, int size, String priFile, String pubFile) throws LicenseException {

        try {
            KeyPairGenerator kpg = KeyPairGenerator.getInstance(alg, prov);
            kpg.initialize(size);
            KeyPair kp = kpg.generateKeyPair();

            // The in-memory keys are replaced before anything is saved. If a save fails, this
            // object already holds the new pair.
            privateKey = kp.getPrivate();
            publicKey = kp.getPublic();

            // The private file is written first. If the public save fails, a new private key file
            // is left without its matching public file.
            saveKey(privateKey, priFile);
            saveKey(publicKey, pubFile);
        } catch (Exception e) {
            throw new LicenseException("Error de configuracion", e);
        }
    }

    /**
     * Carga la clave privada desde el archivo, con el algoritmo y proveedor especificados. Si hay exito, se la almacena en la variable privateKey
     * 
     * @param file
     *            Path de la clave
     * @param alg
     *            Algoritmo usado para la encriptacion de la clave
     * @param prov
     *            Proveedor usado para la encriptacion de la clave
     * @throws LicenseException
     *             Si no puede cargar la clave desde el archivo con los parametros especificados
     */
    public void initPrivateKey(String file, String alg, String prov) throws LicenseException {
        privateKey = loadKey(file, PRIVATE, alg, prov);
    }

    /**
     * Carga la clave privada desde el archivo, con el algoritmo y proveedor especificados. Si hay exito, se la almacena en la variable privateKey
     * 
     * @param file
     *            Path de la clave
     * @param alg
     *            Algoritmo usado para la encriptacion de la clave
     * @param prov
     *            Proveedor usado para la encriptacion de la clave
     * @param homeDir
     *            Path raiz donde busca la clave privada
     * @throws LicenseException
     *             Si no puede cargar la clave desde el archivo con los parametros especificados
     */
    public void initPrivateKey(String file, String alg, String prov, File homeDir) throws LicenseException {
        privateKey = loadKey(file, PRIVATE, alg, prov, homeDir);
    }

    public void initPublicKey(String file, String alg, String prov) throws LicenseException {
        publicKey = loadKey(file, PUBLIC, alg, prov);
    }

    /**
     * Writes the raw getEncoded() bytes with no Base64 and overwrites any existing file. For RSA
     * keys these are PKCS#8 (private) and X.509 (public), the formats loadKey parses.
     */
    private void saveKey(Key key, String file) throws LicenseException {
        try {
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(key.getEncoded());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            throw new LicenseException("Error al guardar clave", e);
        }
    }

    private Key loadKey(String filename, int type, String alg, String prov) throws LicenseException {
        // A null homeDir makes the filename relative to the working directory.
        return loadKey(filename, type, alg, prov, null);
    }

    @SuppressWarnings("resource")
    private Key loadKey(String filename, int type, String alg, String prov, File homeDir) throws LicenseException {
        FileInputStream fis = null;
        try {
            fis = homeDir == null ? new FileInputStream(filename) : new FileInputStream(new File(homeDir, filename));
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int b;
            // The whole file, read to end of stream, is taken as the encoded key.
            while ((b = fis.read()) != -1) {
                baos.write(b);
            }

            byte[] keydata = baos.toByteArray();
            KeyFactory kf = KeyFactory.getInstance(alg, prov);
            if (type == PRIVATE) {
                PKCS8EncodedKeySpec encodedPrivateKey = new PKCS8EncodedKeySpec(keydata);
                Key generatedPrivate = kf.generatePrivate(encodedPrivateKey);
                return generatedPrivate;
            } else {
                X509EncodedKeySpec encodedPublicKey = new X509EncodedKeySpec(keydata);
                Key generatedPublic = kf.generatePublic(encodedPublicKey);
                return generatedPublic;
            }
        } catch (Exception e) {
            String typeKey = type == PRIVATE ? "privada" : "publica";
            throw new LicenseException("Error al obtener clave " + typeKey, e);
        } finally {
            // An exception thrown here replaces any exception already thrown from the catch block.
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException ex) {
                String typeKey = type == PRIVATE ? "privada" : "publica";
                throw new LicenseException("Error al obtener clave " + typeKey, ex);

            }
        }
    }

    public String cryptWithPrivate(String clear) throws LicenseException {
        return crypt(clear, privateKey);
    }

    public String cryptWithPublic(String clear) throws LicenseException {
        return crypt(clear, publicKey);

    }

    private String crypt(String clear, Key key) throws LicenseException {
        try {
            // A single doFinal call, so the input must fit in one RSA block. With a 1024-bit key
            // that is at most 128 bytes, and fewer once padding applies.
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // Uses the platform default charset, as decrypt does. Both sides must share that
            // charset.
            byte[] cipherText = cipher.doFinal(clear.getBytes());
            return new String(Base64.encode(cipherText));
        } catch (Exception e) {
            throw new LicenseException("Clave invalida", e);
        }
    }

    public String decryptWithPrivate(String clear) throws LicenseException {
        return decrypt(clear, privateKey);
    }

    public String decryptWithPublic(String clear) throws LicenseException {
        return decrypt(clear, publicKey);
    }

    private String decrypt(String ciphered, Key key) throws LicenseException {
        try {
            // Input that is not valid Base64 fails here and is reported as "Clave invalida".
            byte[] data = Base64.decode(ciphered);
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] cleartext = cipher.doFinal(data);
            return new String(cleartext);
        } catch (Exception e) {
            throw new LicenseException("Clave invalida", e);
        }
    }

    public static void main(String[] args) {
        try {
            // The provider must be registered before initCipher and createKeys look up "BC".
            Security.addProvider(new BouncyCastleProvider());
            NeoCrypter cipher = new NeoCrypter();
            cipher.initCipher("RSA", "BC");
            // Overwrites private.key and public.key in the working directory.
            cipher.createKeys("RSA", "BC", 1024, "private.key", "public.key");
            String clear = "Prueba en claro";

            String privateText = cipher.cryptWithPrivate(clear);
            String publicText = cipher.cryptWithPublic(clear);
            // Each text is decrypted with the key opposite to the one that encrypted it.
            String publicCleared = cipher.decryptWithPublic(privateText);
            String privateCleared = cipher.decryptWithPrivate(publicText);

            System.out.println(clear + " -PRI-> " + privateText + " -PUB-> " + publicCleared);
            System.out.println(clear + " -PUB-> " + publicText + " -PRIV-> " + privateCleared);

        } catch (LicenseException e) {
            e.printStackTrace();
        }
    }

}
