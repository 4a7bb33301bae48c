/*
 * Turns three stored amounts (pendapatan, pelepasan and zakat) into a tax breakdown on the detail
 * screen. onCreate does everything in one pass. It parses the stored strings and subtracts
 * pelepasan from pendapatan to get the aggregate. It then picks a bracket from the whole-number
 * aggregate, which sets a fixed amount for the bracket floor (cukai_pertama) and a marginal tax on
 * the rest (total_cukai). Their sum, less zakat, fills the text views. The action bar's up arrow
 * is enabled here and handled in onOptionsItemSelected.
 */
package com.lordevik.cukai;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Objects;

public class DetailActivity extends AppCompatActivity {


    /**
     * Tax on the part of the aggregate above the bracket floor.
     */
    Float total_cukai;

    /**
     * Gross tax before zakat: cukai_pertama plus total_cukai, set once the bracket is chosen.
     */
    double semua;
    /**
     * semua minus zakat; it can be negative when zakat exceeds the tax, which the display clamps
     * at the end of onCreate.
     */
    Double cukai_bersih;
    /**
     * Fixed tax for the whole amount up to the bracket floor.
     */
    Integer cukai_pertama;

    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_activity);

        ActionBar actionBar = getSupportActionBar();
        // requireNonNull throws NullPointerException if the activity's theme gives it no action
        // bar.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Get a reference to the AdView and load a banner ad.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        TextView jpendapatan = findViewById(R.id.jpendapatan);
        TextView jpelepasan = findViewById(R.id.jpelepasan);
        TextView jaggregat = findViewById(R.id.jaggregat);

        TextView tvCukai = findViewById(R.id.text_ids);
        TextView peratus = findViewById(R.id.peratus);
        TextView peratus2= findViewById(R.id.peratus2);
        TextView amaun = findViewById(R.id.amaun);
        TextView amaun2 = findViewById(R.id.amaun2);
        TextView jcukai = findViewById(R.id.jcukai);
        TextView bersih = findViewById(R.id.bersih);
        TextView tvZakat = findViewById(R.id.zakat);


        // Values are stored as strings and parsed with Double.parseDouble below, so a stored
        // non-numeric string makes onCreate throw NumberFormatException.
        SharedPreferences sharedPreferences = getSharedPreferences("MySharedPref",
                MODE_MULTI_PROCESS);
        // The defaults apply only when a key is absent; they give 34000 - 9000 = 25000 as the
        // aggregate.
        String sPendapatan = sharedPreferences.getString("pendapatan", "34000");
        String sPelepasan = sharedPreferences.getString("pelepasan", "9000.00");
        String sZakat = sharedPreferences.getString("zakat", "136.00");


        double pendapatan = Double.parseDouble(sPendapatan);
        double pelepasan = Double.parseDouble(sPelepasan);
        double zakat = Double.parseDouble(sZakat);

        // The result is negative when pelepasan exceeds pendapatan; the first bracket branch below
        // handles that.
        double aggregat = pendapatan - pelepasan;


        // Fixing both separators keeps output like 25,000.00 whatever the device locale's own
        // separators are.
        DecimalFormatSymbols otherSymbols = DecimalFormatSymbols.getInstance();
        otherSymbols.setGroupingSeparator(',');
        otherSymbols.setDecimalSeparator('.');
        // The pattern shows two fraction digits, so amounts keep their cents.
        DecimalFormat myFormatter = new DecimalFormat("###,##0.00", otherSymbols);
        String pend = myFormatter.format(pendapatan);
        String pele = myFormatter.format(pelepasan);
        String zak = myFormatter.format(zakat);
        String aggre = myFormatter.format(aggregat);



        jpendapatan.setText(pend);
        jpelepasan.setText(pele);
        jaggregat.setText(aggre);
        tvZakat.setText(zak);

        // The cast drops the fractional part, so 20000.75 becomes 20000 and takes the 1% branch.
        // Cents never reach the marginal tax.
        int intAggregat = (int) aggregat;
        // Every int falls into exactly one branch of this chain, and the last one has no upper
        // bound, so total_cukai and cukai_pertama are always set before they are summed.
        if (intAggregat <= 0) {
            tvCukai.setText("Tiada Cukai");
            total_cukai = 0.0F;
            amaun.setText("0.00");
            peratus.setText("0.00");
            peratus2.setText("Baki berikutnya x 0%");
            cukai_pertama = 0;
        } else if (intAggregat >= 0 && intAggregat <= 5000) {
            tvCukai.setText("Tiada Cukai");
            total_cukai = 0.0F;
            amaun.setText("0.00");
            peratus.setText("0.00");
            peratus2.setText("Baki berikutnya x 0%");
            cukai_pertama = 0;
        } else if (intAggregat >= 5001 && intAggregat <= 20000) {
            tvCukai.setText("1%");
            // For an aggregate of 15000: (15000 - 5000) / 100 * 1 = 100.0.
            total_cukai = ((intAggregat - 5000) / 100.0F) * 1.00F;
            amaun.setText("0.00");
            peratus.setText("5,000 yang pertama");
            peratus2.setText("Baki berikutnya x 1%");
            cukai_pertama = 0;
        } else if (intAggregat >= 20001 && intAggregat <= 35000) {
            tvCukai.setText("3%");
            // With the default aggregate of 25000: (25000 - 20000) / 100 * 3 = 150.0, on top of a
            // fixed 150.
            total_cukai = ((intAggregat - 20000) / 100.0F) * 3.00F;
            amaun.setText("150.00");
            peratus.setText("20,000 yang pertama");
            peratus2.setText("Baki berikutnya x 3%");
            // Each fixed amount is the previous one plus full tax over the previous bracket: 150 =
            // 15000 x 1%, and 600 = 150 + 15000 x 3%. Changing one rate means updating every later
            // cukai_pertama and its matching amaun text together.
            cukai_pertama = 150;
        } else if (intAggregat >= 35001 && intAggregat <= 50000) {
            tvCukai.setText("8%");
            total_cukai = ((intAggregat - 35000) / 100.0F) * 8.00F;
            amaun.setText("600.00");
            peratus.setText("35,000 yang pertama");
            peratus2.setText("Baki berikutnya x 8%");
            cukai_pertama = 600;
        } else if (intAggregat >= 50001 && intAggregat <= 70000) {
            tvCukai.setText("13%");
            total_cukai = ((intAggregat - 50000) / 100.0F) * 13.00F;
            amaun.setText("1,800.00");
            peratus.setText("50,000 yang pertama");
            peratus2.setText("Baki berikutnya x 13%");
            cukai_pertama = 1800;
        } else if (intAggregat >= 70001 && intAggregat <= 100000) {
            tvCukai.setText("21%");
            total_cukai = ((intAggregat - 70000) / 100.0F) * 21.00F;
            amaun.setText("4,400.00");
            peratus.setText("70,000 yang pertama");
            peratus2.setText("Baki berikutnya x 21%");
            cukai_pertama = 4400;
        } else if (intAggregat >= 100001 && intAggregat <= 250000) {
            tvCukai.setText("24%");
            total_cukai = ((intAggregat - 100000) / 100.0F) * 24.00F;
            amaun.setText("10,700.00");
            peratus.setText("100,000 yang pertama");
            peratus2.setText("Baki berikutnya x 24%");
            cukai_pertama = 10700;
        } else if (intAggregat >= 250001 && intAggregat <= 400000) {
            tvCukai.setText("24.5%");
            // 24.50 is a double literal, so the product is a double and must be cast back to float
            // for total_cukai.
            total_cukai = (float) (((intAggregat - 250000) / 100.0F) * 24.50);
            amaun.setText("46,700.00");
            peratus.setText("250,000 yang pertama");
            peratus2.setText("Baki berikutnya x 24.5%");
            cukai_pertama = 46700;
        } else if (intAggregat >= 400001 && intAggregat <= 600000) {
            tvCukai.setText("25%");
            total_cukai = ((intAggregat - 400000) / 100.0F) * 25.00F;
            amaun.setText("83,450.00");
            peratus.setText("400,000 yang pertama");
            peratus2.setText("Baki berikutnya x 25%");
            cukai_pertama = 83450;
        } else if (intAggregat >= 600001 && intAggregat <= 1000000) {
            tvCukai.setText("26%");
            total_cukai = ((intAggregat - 600000) / 100.0F) * 26.00F;
            amaun.setText("133,450.00");
            peratus.setText("600,000 yang pertama");
            peratus2.setText("Baki berikutnya x 26%");
            cukai_pertama = 133450;
        } else if (intAggregat >= 1000001 && intAggregat <= 2000000) {
            tvCukai.setText("28%");
            total_cukai = ((intAggregat - 1000000) / 100.0F) * 28.00F;
            amaun.setText("237,450.00");
            peratus.setText("1,000,000 yang pertama");
            peratus2.setText("Baki berikutnya x 28%");
            cukai_pertama = 237450;
        } else if (intAggregat >= 2000001) {
            tvCukai.setText("30%");
            total_cukai = ((intAggregat - 2000000) / 100.0F) * 30.00F;
            amaun.setText("517,450.00");
            peratus.setText("2,000,000 yang pertama");
            peratus2.setText("Baki berikutnya x 30%");
            cukai_pertama = 517450;
        }

        // Both boxed fields are unboxed here. With the defaults: 150 + 150.0 = 300.0.
        semua = cukai_pertama + (double) total_cukai;

        // With the defaults: 300.0 - 136 = 164.0.
        cukai_bersih = semua - zakat;
        DecimalFormatSymbols otherSymbol = DecimalFormatSymbols.getInstance();
        otherSymbol.setGroupingSeparator(',');
        otherSymbol.setDecimalSeparator('.');
        DecimalFormat myForm = new DecimalFormat("###,##0.00", otherSymbol);
        String semuah = myForm.format(semua);
        String bersihh = myForm.format(cukai_bersih);
        // total_cukai is a float and may carry tiny binary error; the two-decimal pattern rounds
        // it for display.
        String total_cukais = myForm.format(total_cukai);

        amaun2.setText(total_cukais);
        jcukai.setText(semuah);
        // When zakat exceeds the tax, the screen shows 0.00, while cukai_bersih keeps the negative
        // value.
        if (semua >= zakat) {
            bersih.setText(bersihh);
        }else {
            bersih.setText("0.00");
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the up arrow enabled in onCreate. It goes back and returns true to mark
        // the event handled; any other item is passed to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
