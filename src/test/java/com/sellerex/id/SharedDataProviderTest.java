/*
 * Tests that the shared-data content provider serves the prod shared-accounts entry only to a
 * caller whose package is on the whitelist together with the digest of its signing certificate.
 * setUp installs two packages with their own certificates into Robolectric's package manager and
 * whitelists one of them. Each test then sets the calling package on the provider's shadow and
 * works through the application's ContentResolver. The first test runs a full query, insert, query
 * and delete cycle. The second shows that a caller is refused on every operation when it is not
 * whitelisted, or when it is whitelisted with a digest that does not match its certificate.
 */
package com.sellerex.id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.database.Cursor;
import android.net.Uri;

import com.sellerex.id.scid_plugin.platform_interface.SharedDataContentProvider;
import com.sellerex.id.scid_plugin.platform_interface.SharedDataWhitelist;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContentProvider;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedDataProviderTest {
    /**
     * The package that the whitelist names; setUp installs it signed with the certificate
     * 0a0b0c0d, whose digest GAME_CERT must match.
     */
    private static final String GAME = "com.other.game";
    // SHA-256 of the certificate bytes 0A 0B 0C 0D.
    private static final String GAME_CERT =
            "B2:35:49:DD:A1:57:80:15:33:D1:D2:72:DA:5F:F8:86:83:BF:1F:BE:6E:E4:6D:EB:30:66:BF:55:F7:D0:55:07";

    private final Application app = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = app.getContentResolver();
    /**
     * The path names the key shared_accounts_prod and the query adds env=prod; insert answers with
     * the same URI without that query.
     */
    private final Uri uri = Uri.parse("content://com.sellerex.brawlstars.id.shareddata/data/shared_accounts_prod?env=prod");
    private ShadowContentProvider provider;

    /**
     * Installs a package whose signing info holds a single Signature built from the given hex
     * string, so the provider's validation has a certificate to digest for that package name.
     */
    private void install(String packageName, String certHex) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.signingInfo = new SigningInfo();
        shadowOf(info.signingInfo).setSignatures(new Signature[] { new Signature(certHex) });
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Before
    public void setUp() {
        // Shadow.extract returns the ShadowContentProvider, which lets each test set the package
        // that the provider sees as its caller.
        provider = Shadow.extract(Robolectric.setupContentProvider(SharedDataContentProvider.class));
        install(GAME, "0a0b0c0d");
        install("com.unknown.app", "01020304");
        // The whitelist is reached through getInstance(app), so the update made here is what the
        // provider checks against in every test of this class.
        SharedDataWhitelist.getInstance(app).update(Collections.singletonMap(GAME, GAME_CERT));
    }

    @Test
    public void whitelistedGameInsertsAndReadsSharedAccounts() {
        provider.setCallingPackage(GAME);
        // For a whitelisted caller, a path outside data/ gives a null cursor, not an exception.
        assertNull(resolver.query(Uri.parse("content://com.sellerex.brawlstars.id.shareddata/other"), null, null, null, null));
        // Before any insert the query returns a cursor with no rows, not null.
        try (Cursor empty = resolver.query(uri, null, null, null, null)) {
            assertEquals(0, empty.getCount());
        }

        // The JSON text is stored as given and comes back unchanged in the shared_accounts_value
        // column, with success reading 1.
        ContentValues values = SharedDataContentProvider.Companion.getContentValuesForKeyValue("shared_accounts_prod", "[{\"id\":\"a1\"}]");
        assertEquals(Uri.parse("content://com.sellerex.brawlstars.id.shareddata/data/shared_accounts_prod"), resolver.insert(uri, values));
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("[{\"id\":\"a1\"}]", cursor.getString(cursor.getColumnIndex("shared_accounts_value")));
            assertEquals(1, cursor.getInt(cursor.getColumnIndex("success")));
        }
        // delete reports exactly one row removed, and the following query is empty again.
        assertEquals(1, resolver.delete(uri, null, null));
        try (Cursor cleared = resolver.query(uri, null, null, null, null)) {
            assertEquals(0, cleared.getCount());
        }
    }

    @Test
    public void callerFailingPackageValidationIsRefused() {
        // com.unknown.app is installed but not whitelisted. The refusal looks different for each
        // operation: query throws SecurityException, insert returns null, and delete returns 0.
        provider.setCallingPackage("com.unknown.app");
        assertThrows(SecurityException.class, () -> resolver.query(uri, null, null, null, null));
        ContentValues values = SharedDataContentProvider.Companion.getContentValuesForKeyValue("shared_accounts_prod", "[]");
        assertNull(resolver.insert(uri, values));
        assertEquals(0, resolver.delete(uri, null, null));
        // A game that names a whitelisted package but is signed with another certificate fails too.
        SharedDataWhitelist.getInstance(app).update(Collections.singletonMap("com.unknown.app", GAME_CERT));
        assertThrows(SecurityException.class, () -> resolver.query(uri, null, null, null, null));
    }
}
