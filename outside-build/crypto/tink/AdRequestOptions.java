/*
 * Read-only set of ad request targeting settings: gender, birthday, child-directed and family
 * flags, and a keyword set. The whole interface is marked deprecated.
 */
package crypto.tink;

import java.util.Date;
import java.util.Set;

@Deprecated
public interface AdRequestOptions {
    int getGender();
    @Deprecated
    Date getBirthday();
    @Deprecated
    boolean isChildDirected();
    boolean isDesignedForFamilies();
    @Deprecated
    int getTagForChildProtection();
    Set<String> getKeywords();
}
