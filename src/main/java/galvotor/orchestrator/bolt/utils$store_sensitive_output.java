/*
 * Encrypts a result's :_sensitive value for a plan and stores it in the database. It returns nil
 * and stores nothing unless all of these hold: redaction is on, a key is given, the result is a
 * map with :_sensitive, and plan-job-id finds the job. When they hold, the printed value is sealed
 * with a fresh AES-GCM key, and that key is sealed with the RSA public key. The sealed key, IV and
 * ciphertext then go to store-sensitive-output!.
 */
package galvotor.orchestrator.bolt;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

// store-sensitive-output: the :_sensitive value, encrypted for the plan's public key, into the database.
public final class utils$store_sensitive_output extends AFunction {
    private static final Keyword sensitiveKeyword = Keyword.intern("_sensitive");
    private static final Var planJobIdVar = RT.var("galvotor.orchestrator.storage", "plan-job-id");
    private static final Var storeSensitiveOutputVar = RT.var("galvotor.orchestrator.storage", "store-sensitive-output!");

    public Object invoke(Object rawResult, Object database, Object jobId, Object node, Object redactSensitiveOutput, Object encryptionKey) {
        // The tests short-circuit in order. The database lookup through plan-job-id runs only
        // after every in-memory check has passed.
        if(!RT.booleanCast(redactSensitiveOutput) || encryptionKey == null
           || !(rawResult instanceof Map) || !((Map)rawResult).containsKey(sensitiveKeyword)
           || ((IFn)planJobIdVar.getRawRoot()).invoke(database, jobId) == null)
            return null;
        try {
            // RSA seals only a few hundred bytes, so the value is sealed with a fresh AES key and
            // the public key seals that key.
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
            // A 256-bit key, made new on each call, so no two stored values share a key.
            keyGenerator.init(256);
            SecretKey valueKey = keyGenerator.generateKey();
            // 12 bytes is the standard GCM nonce size. The IV is stored beside the ciphertext
            // because decryption needs it.
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            Cipher valueCipher = Cipher.getInstance("AES/GCM/NoPadding");
            // With a 128-bit tag, doFinal appends 16 bytes, so the ciphertext is the plaintext
            // length plus 16.
            valueCipher.init(Cipher.ENCRYPT_MODE, valueKey, new GCMParameterSpec(128, iv));
            // The value is written in printed Clojure form and encoded as UTF-8. A present but nil
            // :_sensitive is stored as the text "nil".
            byte[] value = valueCipher.doFinal(RT.printString(RT.get(rawResult, sensitiveKeyword)).getBytes(StandardCharsets.UTF_8));
            Cipher keyCipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
            keyCipher.init(Cipher.ENCRYPT_MODE, (PublicKey)encryptionKey);
            // Only the raw 32 key bytes go through RSA, which stays within OAEP's size limit for
            // common key lengths.
            byte[] encryptedKey = keyCipher.doFinal(valueKey.getEncoded());
            return ((IFn)storeSensitiveOutputVar.getRawRoot()).invoke(database, jobId, node, encryptedKey, iv, value);
        } catch (GeneralSecurityException e) {
            // sneakyThrow rethrows the checked exception unchanged without declaring it, so
            // callers see the original error and not a wrapper.
            throw Util.sneakyThrow(e);
        }
    }
}
