// Stand-in for Google Play services' banner view, which no registry serves; the app only declares it.
package com.google.android.gms.ads;

public class AdView {
}
