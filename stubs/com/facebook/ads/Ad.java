// Stand-in: Facebook Audience Network Ad under its real name; the type every ad listener callback receives.
package com.facebook.ads;

public interface Ad {
}
