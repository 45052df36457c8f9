/*
 * Callback interface whose single method e is handed a p4.a_2 ad object.
 */
package crypto.tink;

public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {

    void e(p4.a_2 mediationAd);

}
