package com.garvonix.licensegenerator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Security;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * NeoCrypter's main writes private.key and public.key into the folder it is started in and prints
 * its RSA round trips; started here in a temporary folder. The two files written are read back as a
 * key pair: what the main encrypted with the private key opens with the public key from the file.
 */
class NeoCrypterTest {

    @Test
    void mainWritesAKeyPairAndPrintsBothRoundTrips(@TempDir Path dir) throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // Runs in its own JVM with the temporary folder as working directory, because main writes
        // its key files there.
        Process p = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), NeoCrypter.class.getName())
                .directory(dir.toFile()).redirectErrorStream(true).redirectOutput(dir.resolve("out.txt").toFile()).start();
        assertTrue(p.waitFor(60, TimeUnit.SECONDS));
        List<String> out = Files.readAllLines(dir.resolve("out.txt"), StandardCharsets.UTF_8);
        // Exactly two lines, so any extra output such as a stack trace fails the test and is
        // shown.
        assertEquals(2, out.size(), String.join("\n", out));

        // "<clear> -PRI-> <cipher> -PUB-> <clear>" and "<clear> -PUB-> <cipher> -PRIV-> <clear>"
        String[] pri = out.get(0).split(" -PRI-> | -PUB-> ");
        String[] pub = out.get(1).split(" -PUB-> | -PRIV-> ");
        assertEquals("Prueba en claro", pri[0]);
        assertEquals("Prueba en claro", pri[2]);
        assertEquals("Prueba en claro", pub[2]);

        // The BC provider must be registered in this JVM before the ciphers and keys name it.
        Security.addProvider(new BouncyCastleProvider());
        NeoCrypter fromFiles = new NeoCrypter();
        fromFiles.initCipher("RSA", "BC");
        // The public key is read by full path, the private key by name within the folder.
        fromFiles.initPublicKey(dir.resolve("public.key").toString(), "RSA", "BC");
        fromFiles.initPrivateKey("private.key", "RSA", "BC", dir.toFile());
        // Only the key pair written to the files opens the cipher texts that main printed.
        assertEquals("Prueba en claro", fromFiles.decryptWithPublic(pri[1]));
        assertEquals("Prueba en claro", fromFiles.decryptWithPrivate(pub[1]));
    }
}
