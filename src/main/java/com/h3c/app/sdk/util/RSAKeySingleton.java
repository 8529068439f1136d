package com.h3c.app.sdk.util;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

/**
 * Generates one 2048-bit RSA key pair per process on first request and hands out that same pair
 * afterwards. getInstance uses double-checked locking on a volatile field, so concurrent first
 * callers create only one pair.
 */
public class RSAKeySingleton {

    private final RSAPrivateKey privateKey;
    private final RSAPublicKey publicKey;

    /**
     * Being volatile, the field never lets another thread see the reference before the constructor
     * has finished.
     */
    private static volatile RSAKeySingleton instance = null;

    private RSAKeySingleton(RSAPrivateKey privateKey, RSAPublicKey publicKey) {
        this.privateKey = privateKey;
        this.publicKey = publicKey;
    }

    public static RSAKeySingleton getInstance() {
        if (instance == null) {
            synchronized (RSAKeySingleton.class) {
                if (instance == null) {
                    try {
                        KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance("RSA");
                        keyPairGen.initialize(2048);
                        KeyPair keyPair = keyPairGen.generateKeyPair();
                        RSAPrivateKey privateKey = (RSAPrivateKey) keyPair.getPrivate();
                        RSAPublicKey publicKey = (RSAPublicKey) keyPair.getPublic();
                        instance = new RSAKeySingleton(privateKey, publicKey);

                    } catch (NoSuchAlgorithmException e) {
                        // If RSA is unavailable, instance stays null and this call returns null. A
                        // later call tries again.
                        e.printStackTrace();
                    }
                }
            }
        }
        return instance;
    }

    public RSAPrivateKey getPrivateKey() {
        return privateKey;
    }

    public RSAPublicKey getPublicKey() {
        return publicKey;
    }
}
