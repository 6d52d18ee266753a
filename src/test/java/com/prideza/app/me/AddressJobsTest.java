/*
 * Tests the delivery address screens and the map place picker against the stub server under
 * Robolectric. The first test adds an address through the region picker, then edits it, picks it
 * in pick mode and deletes it, checking the server rows after each step. The second test fakes a
 * device location and geocoder places, then checks that only the nearby places are listed and that
 * the chosen one comes back as the activity's result.
 */
package com.prideza.app.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prideza.app.R;
import com.prideza.app.ShadowCityGeocoder;
import com.prideza.app.model.address.ui.activity.*;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Locale;

/** Delivery addresses and the map pick. */
public class AddressJobsTest extends MeTestBase {

    /**
     * Returns the user's first address row; the test keeps at most one, and an empty list throws.
     */
    static JsonObject address(int uid) {
        return mine("addresses", uid).get(0);
    }

    static void commit(Activity a) throws InterruptedException {
        Thread.sleep(600); // the button takes one click in 500 ms
        a.findViewById(R.id.commit_btn).performClick();
    }

    /**
     * The intent captured from the list click is reused both to open the editor and later to
     * delete the address.
     */
    @Test
    public void addressesAreAddedEditedPickedAndDeleted() throws Exception {
        int uid = signIn("13800010010", "pw10");
        AddressManageActivity manage = start(AddressManageActivity.class, new Intent());
        waitFor("the empty list", () -> manage.findViewById(R.id.add_address) != null);
        NewAddressActivity add = open(manage, R.id.add_address, NewAddressActivity.class);
        assertTrue(shows(add, "新增地址"));
        type(add, R.id.name_et, "周八");
        type(add, R.id.phone_et, "12345678901");
        type(add, R.id.city_et, "王府井大街1号");
        // The save button stays disabled until a region is chosen, even with name, phone and
        // street filled in.
        assertFalse(add.findViewById(R.id.commit_btn).isEnabled());
        // The button is tapped again on each check until the picker dialog shows its first level,
        // because that level may appear only after loading.
        waitFor("the region picker", () -> {
            add.findViewById(R.id.address_location_btn).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the dialog's next frame
            return ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("北京市");
        });
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView levels = picker.findViewById(R.id.address_picker_list);
        // The levels run province, city, district, township; the first name appears twice because
        // the city level repeats the province name.
        for (String name : new String[]{"北京市", "北京市", "东城区", "东华门街道"}) {
            waitFor(name, () -> texts(levels).contains(name));
            row(levels, name).performClick();
        }
        assertFalse(picker.isShowing());
        assertTrue(shows(add, "北京市北京市东城区东华门街道"));
        assertTrue(add.findViewById(R.id.commit_btn).isEnabled());
        // The invalid phone is refused at save, not by the button's enabled state.
        commit(add);
        assertEquals("请输入正确的手机号", lastToast());
        type(add, R.id.phone_et, "13800010010");
        // Marks the address as default; the list's default mark and the IsDefault extra below
        // depend on it.
        add.findViewById(R.id.default_address_v1).performClick();
        commit(add);
        closes(add);
        assertEquals("新增地址成功", lastToast());
        assertEquals("东华门街道", address(uid).get("township").getAsString());

        AddressManageActivity list = start(AddressManageActivity.class, new Intent());
        // The list masks the phone to its first three and last four digits and joins the region
        // with the street.
        waitFor("the address", () -> shows(list, "138****0010") && shows(list, "北京市北京市东城区东华门街道王府井大街1号"));
        assertTrue(list.findViewById(R.id.is_default).isShown());
        Intent edit = click(list, R.id.root_view);
        assertTrue(edit.getBooleanExtra("isEdit", false));
        NewAddressActivity editor = start(NewAddressActivity.class, edit);
        assertTrue(shows(editor, "编辑地址"));
        type(editor, R.id.name_et, "周九");
        commit(editor);
        closes(editor);
        assertEquals("修改地址成功", lastToast());
        assertEquals("周九", address(uid).get("consignee").getAsString());

        // With isAddressDetailed set to 1 the list returns the tapped address as a result and
        // finishes instead of opening the editor.
        AddressManageActivity pick = start(AddressManageActivity.class, new Intent().putExtra("isAddressDetailed", 1));
        waitFor("the address", () -> shows(pick, "周九"));
        pick.findViewById(R.id.root_view).performClick();
        assertTrue(pick.isFinishing());
        Intent result = shadowOf(pick).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertEquals(address(uid).get("id").getAsInt(), result.getIntExtra("AddressId", 0));
        // Five extras are joined so one assertion checks them all, for example AddressCity 北京市 and
        // AddressArea 东城区.
        assertEquals("周九/13800010010/北京市/东城区/王府井大街1号", result.getStringExtra("Name") + "/" + result.getStringExtra("Phone")
                + "/" + result.getStringExtra("AddressCity") + "/" + result.getStringExtra("AddressArea") + "/" + result.getStringExtra("Address"));
        assertEquals(1, result.getIntExtra("IsDefault", 0));

        NewAddressActivity delete = start(NewAddressActivity.class, edit);
        tap(delete, R.id.delete_btn);
        confirm(delete, "是否删除该地址？");
        closes(delete);
        assertEquals("删除地址成功", lastToast());
        assertTrue(mine("addresses", uid).isEmpty());
    }

    /**
     * Builds a geocoder place in the same district with the given name, coordinates and street.
     */
    static Address place(String name, double latitude, double longitude, String street) {
        Address place = new Address(Locale.CHINA);
        place.setFeatureName(name);
        place.setLatitude(latitude);
        place.setLongitude(longitude);
        place.setAdminArea("北京市");
        place.setLocality("北京市");
        place.setSubLocality("东城区");
        place.setThoroughfare(street);
        return place;
    }

    /**
     * 天坛公园 lies about 3.5 km south of the device and must be left out, while the two places within
     * about 0.6 km are listed.
     */
    @Test
    public void theMapListsThePlacesAroundTheDeviceAndReturnsThePick() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.9139);
        here.setLongitude(116.4109);
        here.setTime(System.currentTimeMillis());
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // The map screen reads this GPS fix as the device's position.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        ShadowCityGeocoder.setPlaces(List.of(place("王府井百货", 39.9145, 116.4112, "王府井大街"),
                place("东方新天地", 39.9090, 116.4140, "东长安街"), place("天坛公园", 39.8822, 116.4066, "天坛路")));
        try {
            SearchAddressMapActivity map = start(SearchAddressMapActivity.class, new Intent());
            waitFor("the places around", () -> shows(map, "王府井百货") && shows(map, "东方新天地"));
            assertFalse(shows(map, "天坛公园"));
            row(map.findViewById(R.id.recyclerView), "王府井百货").findViewById(R.id.root_view).performClick();
            assertTrue(map.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
            Intent result = shadowOf(map).getResultIntent();
            String[] keys = {"AddressTitleData", "ProvinceName", "CityName", "AdName", "Township", "Latitude", "Longitude"};
            // Coordinates come back as strings, so they must match the places' values written the
            // same way.
            String[] values = {"王府井百货", "北京市", "北京市", "东城区", "王府井大街", "39.9145", "116.4112"};
            for (int i = 0; i < keys.length; i++) {
                assertEquals(values[i], result.getStringExtra(keys[i]));
            }
        } finally {
            // Runs in finally so it is reached even when an assertion above fails.
            ShadowCityGeocoder.setCity(null);
        }
    }
}
