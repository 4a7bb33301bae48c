/*
 * Sums 24 input fields into three totals: three fields into an income total, twenty into a relief
 * total, and one zakat field shown alone. Each total is printed with comma grouping and two
 * decimals. One shared TextWatcher handles every edit: it refills blank fields with ".00" and then
 * runs Calculation. Calculation updates the three TextViews and saves both the raw texts (keys m1
 * to m24) and the unformatted totals in the MySharedPref preferences. onCreate restores those
 * values before it attaches the watcher, then wires a button to DetailActivity, a reset button,
 * info-icon dialogs and a banner ad.
 */
package com.lordevik.cukai;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;

/**
 * Holds the 24 input views, their last parsed values and the three output views as fields, so
 * onCreate, Calculation and the watcher all work on the same instances. Lifecycle and TextWatcher
 * callbacks run on the main thread, so these fields are never touched concurrently.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Banner view, bound in onCreate and given a single ad request there; nothing else in the
     * class uses it.
     */
    private AdView mAdView;

    /**
     * The 24 inputs, bound in onCreate. gaji, sewa and lain feed the income total, the twenty
     * fields from individu to sspn feed the relief total, and zakat alone feeds the zakat total.
     * Each field's text is stored under m1 to m24 in exactly this declaration order, from gaji as
     * m1 to zakat as m24.
     */
    private EditText
            gaji,
            sewa,
            lain,
            individu,
            oku,
            isteri,
            ngaji,
            ibubapa,
            sokongan,
            gaya,
            sukan,
            melancong,
            susu,
            sakit,
            anak,
            taska,
            awam,
            nyawa,
            medic,
            kwsp,
            perkeso,
            prs,
            sspn,
            zakat;
    /**
     * Output views showing the zakat, income and relief totals, each formatted with its cents,
     * such as "34,000.50".
     */
    private TextView
            allzakat,
            pendapatan,
            pelepasan;

    /**
     * Parsed copies of the inputs, written only by Calculation. As boxed Doubles they stay null
     * until their first parse. Each run reassigns them one after another, so a run that throws
     * partway leaves the earlier ones holding new values and the later ones holding the previous
     * run's values.
     */
    private Double
            gajiA,
            sewaA,
            lainA,
            individuA,
            okuA,
            isteriA,
            ngajiA,
            ibubapaA,
            zakatA,
            sokonganA,
            gayaA,
            sukanA,
            melancongA,
            susuA,
            sakitA,
            anakA,
            taskaA,
            awamA,
            nyawaA,
            medicA,
            kwspA,
            perkesoA,
            prsA,
            sspnA;

    /**
     * Reset button: clears every saved value and restarts this activity.
     */
    private Button set;
    /**
     * Opens DetailActivity.
     */
    private Button kira;

    /**
     * Binds the views, restores the saved texts and totals, and only then attaches the watcher.
     * Attaching it last keeps the 24 restore calls from each running Calculation and rewriting the
     * preferences.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before every findViewById below, because they search this
        // layout.
        setContentView(R.layout.activity_main);

        //Declare sharedPref;
        SharedPreferences sharedPref = this.getSharedPreferences("MySharedPref", MODE_PRIVATE);

        //Ads/Banner
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The initialization result is ignored, and the banner request below is sent without
            // waiting for this callback.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // adView has to exist in activity_main, or the loadAd call below throws
        // NullPointerException on a null view.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // loadAd returns at once and the ad loads in the background; nothing here listens for
        // success or failure.
        mAdView.loadAd(adRequest);

        //Pendapatan//
        gaji = findViewById(R.id.gaji);
        sewa = findViewById(R.id.sewa);
        lain = findViewById(R.id.lain);
        // The income-total output is bound to the view id lainnnnn. Both the restore step below
        // and Calculation write its text.
        pendapatan= findViewById(R.id.lainnnnn);

        //Pelepasan//
        individu = findViewById(R.id.individu);
        oku = findViewById(R.id.oku);
        isteri = findViewById(R.id.isteri);
        ngaji = findViewById(R.id.ngaji);
        ibubapa = findViewById(R.id.ibubapa);
        sokongan = findViewById(R.id.sokongan);
        gaya = findViewById(R.id.gaya);
        sukan = findViewById(R.id.sukan);
        melancong = findViewById(R.id.melancong);
        susu = findViewById(R.id.susu);
        sakit = findViewById(R.id.sakit);
        anak = findViewById(R.id.anak);
        taska = findViewById(R.id.taska);
        awam = findViewById(R.id.awam);
        nyawa = findViewById(R.id.nyawa);
        medic = findViewById(R.id.medic);
        kwsp = findViewById(R.id.kwsp);
        perkeso = findViewById(R.id.perkeso);
        prs = findViewById(R.id.prs);
        sspn = findViewById(R.id.sspn);
        zakat = findViewById(R.id.zakat);

        // pelepasan and allzakat are outputs. On launch they are set from stored totals, not from
        // the inputs.
        pelepasan = findViewById(R.id.pelepasan);
        allzakat = findViewById(R.id.allzakat);

        //SharedPreferences//
        String m1 = sharedPref.getString("m1","34000.00");
        // Every key except m1 and m4 defaults to ".00", which Double.parseDouble reads as 0.0, so
        // a fresh field counts as zero.
        String m2 = sharedPref.getString("m2",".00");
        String m3 = sharedPref.getString("m3",".00");

        // The m1 default of 34000.00 and the m4 default of 9000.00 agree with the total defaults
        // below. Income is 34000 + 0 + 0 = 34000.00 and relief is 9000 plus nineteen zeros =
        // 9000.00, so a fresh install shows inputs and totals that match.
        String m4 = sharedPref.getString("m4","9000.00");
        String m5 = sharedPref.getString("m5",".00");
        String m6 = sharedPref.getString("m6",".00");
        String m7 = sharedPref.getString("m7",".00");
        String m8 = sharedPref.getString("m8",".00");
        String m9 = sharedPref.getString("m9",".00");
        String m10 = sharedPref.getString("m10",".00");
        String m11 = sharedPref.getString("m11",".00");
        String m12 = sharedPref.getString("m12",".00");
        String m13 = sharedPref.getString("m13",".00");
        String m14 = sharedPref.getString("m14",".00");
        String m15 = sharedPref.getString("m15",".00");
        String m16 = sharedPref.getString("m16",".00");
        String m17 = sharedPref.getString("m17",".00");
        String m18 = sharedPref.getString("m18",".00");
        String m19 = sharedPref.getString("m19",".00");
        String m20 = sharedPref.getString("m20",".00");
        String m21 = sharedPref.getString("m21",".00");
        String m22 = sharedPref.getString("m22",".00");
        String m23 = sharedPref.getString("m23",".00");
        String m24 = sharedPref.getString("m24",".00");

        // These totals are read back as stored numbers and shown in Calculation's format; they
        // are not recomputed from m1 to m24 until the first edit triggers Calculation.
        String pendapatan1 = sharedPref.getString("pendapatan","34000.00");
        // Stored totals pass through Double.parseDouble, which also accepts Double.toString output
        // in exponent form. For example, a saved income of 12,000,000 is stored as "1.2E7" and
        // restores as "12,000,000.00".
        String pelepasan1 = sharedPref.getString("pelepasan","9000.00");
        String allzakat1 = sharedPref.getString("zakat",".00");

        // Uses the same symbols and pattern as Calculation, so restored totals look exactly like
        // live ones. For example, a stored "34000.0" shows as "34,000.00" and the ".00" zakat
        // default shows as "0.00".
        DecimalFormatSymbols restore_format = DecimalFormatSymbols.getInstance();
        restore_format.setGroupingSeparator(',');
        restore_format.setDecimalSeparator('.');
        DecimalFormat restoreFormatter = new DecimalFormat("###,##0.00", restore_format);

        //Restore saved values//
        pendapatan.setText(restoreFormatter.format(Double.parseDouble(pendapatan1)));
        pelepasan.setText(restoreFormatter.format(Double.parseDouble(pelepasan1)));
        allzakat.setText(restoreFormatter.format(Double.parseDouble(allzakat1)));

        // The inputs get their saved text while no watcher is attached, so these 24 calls run no
        // calculation and save nothing back.
        gaji.setText(m1);
        sewa.setText(m2);
        lain.setText(m3);
        individu.setText(m4);
        oku.setText(m5);
        isteri.setText(m6);
        ngaji.setText(m7);
        ibubapa.setText(m8);
        sokongan.setText(m9);
        gaya.setText(m10);
        sukan.setText(m11);
        melancong.setText(m12);
        susu.setText(m13);
        sakit.setText(m14);
        anak.setText(m15);
        taska.setText(m16);
        awam.setText(m17);
        nyawa.setText(m18);
        medic.setText(m19);
        kwsp.setText(m20);
        perkeso.setText(m21);
        prs.setText(m22);
        sspn.setText(m23);
        zakat.setText(m24);

        //TextWatcher//
        gaji.addTextChangedListener(mTextWatcher);
        // All inputs share the single mTextWatcher instance, so an edit in any one field
        // recomputes all three totals and resaves all 24 texts.
        sewa.addTextChangedListener(mTextWatcher);
        lain.addTextChangedListener(mTextWatcher);
        individu.addTextChangedListener(mTextWatcher);
        oku.addTextChangedListener(mTextWatcher);
        isteri.addTextChangedListener(mTextWatcher);
        ngaji.addTextChangedListener(mTextWatcher);
        ibubapa.addTextChangedListener(mTextWatcher);
        sokongan.addTextChangedListener(mTextWatcher);
        gaya.addTextChangedListener(mTextWatcher);
        sukan.addTextChangedListener(mTextWatcher);
        melancong.addTextChangedListener(mTextWatcher);
        susu.addTextChangedListener(mTextWatcher);
        sakit.addTextChangedListener(mTextWatcher);
        anak.addTextChangedListener(mTextWatcher);
        taska.addTextChangedListener(mTextWatcher);
        awam.addTextChangedListener(mTextWatcher);
        nyawa.addTextChangedListener(mTextWatcher);
        medic.addTextChangedListener(mTextWatcher);
        kwsp.addTextChangedListener(mTextWatcher);
        perkeso.addTextChangedListener(mTextWatcher);
        prs.addTextChangedListener(mTextWatcher);
        sspn.addTextChangedListener(mTextWatcher);
        zakat.addTextChangedListener(mTextWatcher);

        //intent to Report//
        kira = findViewById(R.id.containedButton);
        // The intent carries no extras. This activity stays on the back stack beneath
        // DetailActivity, so Back returns to the same filled-in screen.
        kira.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, DetailActivity.class);
                startActivity(i);
            }
        });

        // Reset rebuilds the screen from the default values read in onCreate.
        set= findViewById(R.id.containedButtons);
        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = sharedPref.edit();

                // clear() removes every key in MySharedPref, the totals and m1 to m24 alike.
                // apply() updates the in-memory copy at once and writes to disk later. So the new
                // instance started below already reads no saved values and falls back to the
                // defaults, for example 34000.00 for gaji and ".00" for sewa.
                editor.clear().apply();
                // Calling finish() and then startActivity with this activity's own intent swaps
                // this instance for a new one whose onCreate runs from the beginning.
                finish();
                startActivity(getIntent());

            }
        });

        //Pendapatan Icons//
        ImageButton igajis = findViewById(R.id.igajis);
        // Every info icon follows one pattern: a click builds and shows a new themed
        // MaterialAlertDialog with fixed text. No icon changes a field, a total or a stored value.
        igajis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // R.style.AlertDialogTheme styles the dialog. The title and message are string
                // literals in code, not string resources.
                new MaterialAlertDialogBuilder(MainActivity.this, R.style.AlertDialogTheme)
                        .setTitle("Pendapatan")
                        .setMessage("Pendapatan dari penggajian.")
                        .setPositiveButton("GOT IT", new DialogInterface.OnClickListener() {
                            // The listener is empty because an AlertDialog button dismisses its
                            // dialog by itself after the click.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
            }
        });

        ImageButton isewa = findViewById(R.id.isewa);
        isewa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialAlertDialogBuilder(MainActivity.this, R.style.AlertDialogTheme)
                        .setTitle("Pendapatan")
                        .setMessage("Pendapatan dari sewaan bangunan kediaman.")
                        .setPositiveButton("GOT IT", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
            }
        });

        ImageButton ilain = findViewById(R.id.ilain);
        ilain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialAlertDialogBuilder(MainActivity.this, R.style.AlertDialogTheme)
                        .setTitle("Pendapatan")
                        .setMessage("Pendapatan dari sumber lain seperti kerja separuh masa.")
                        .setPositiveButton("GOT IT", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
            }
        });

        //Pelepasan Icons//
        ImageButton iindi = findViewById(R.id.iindi);
        // The RM figure in this message is display text only. Calculation adds the inputs without
        // comparing them with this or any other limit.
        iindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialAlertDialogBuilder(MainActivity.this, R.style.AlertDialogTheme)
                        .setTitle("Pelepasan")
                        .setMessage("Individu dan saudara tanggungan.\n\n RM9000")
                        .setPositiveButton("GOT IT", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
            }
        });

        ImageButton iupaya = findViewById(R.id.iupaya);
        iupaya.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialAlertDialogBuilder(MainActivity.this, R.style.AlertDialogTheme)
                        .setTitle("Pelepasan")
                        .setMessage("Individu kurang upaya.\n\n RM6000.")
                        .setPositiveButton("GOT IT", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
            }
        });

        ImageButton iisteri = findViewById(R.id.iisteri);
        iisteri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialAlertDialogBuilder(MainActivity.this, R.style.AlertDialogTheme)
                        .setTitle("Pelepasan")
                        .setMessage("Suami / Isteri / Bayaran alimoni kepada bekas isteri.\n\n RM4000")
                        .setPositiveButton("GOT IT", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
            }
        });

        ImageButton ingaji = findViewById(R.id.ingaji);
        ingaji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message is joined from several literals; the leading spaces and \n sequences
                // lay out its list inside the dialog.
                new MaterialAlertDialogBuilder(MainActivity.this, R.style.AlertDialogTheme)
                        .setTitle("Pelepasan")
                        .setMessage("Yuran pengajian (Sendiri) :\n\n" +
                                "    Peringkat selain sarjana dan doktor falsafah - bidang undang-undang, perakaunan, kewangan Islam, teknikal, vokasional, industri, saintifik atau teknologi;\n"+
                                "    Peringkat sarjana dan doktor falsafah - sebarang bidang atau kursus pengajian.\n\n" +
                                " RM7000")
                        .setPositiveButton("GOT IT", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
            }
        });

        ImageButton irawat = findViewById(R.id.irawat);
        irawat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialAlertDialogBuilder(MainActivity.this, R.style.AlertDialogTheme)
                        .setTitle("Pelepasan")
                        .setMessage("Perbelanjaan rawatan perubatan, keperluan khas dan penjaga untuk ibu bapa (Keadaan kesihatan disahkan oleh pengamal perubatan).\n\n RM8000")
                        .setPositiveButton("GOT IT", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
            }
        });

        ImageButton isokong = findViewById(R.id.isokong);
        isokong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialAlertDialogBuilder(MainActivity.this, R.style.AlertDialogTheme)
                        .setTitle("Pelepasan")
                        .setMessage("Perbelanjaan pembelian peralatan sokongan asas (untuk kegunaan individu kurang upaya, suami / isteri, anak atau ibu bapa yang kurang upaya).\n\n RM6000")
                        .setPositiveButton("GOT IT", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
            }
        });

        ImageButton igaya = findViewById(R.id.igaya);
        igaya.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message starts with a space, a tab and two line breaks, so its text begins
                // below the title with blank lines.
                new MaterialAlertDialogBuilder(MainActivity.this, R.style.AlertDialogTheme)
                        .setTitle("Pelepasan")
                        .setMessage(" \t\n\n" +
                                "Gaya hidup - Perbelanjaan untuk kegunaan / manfaat diri sendiri, suami / isteri atau anak bagi:\n\n"+
                                "    Pembelian dan langganan buku, jurnal, majalah, surat khabar (termasuk langganan secara elektronik) dan lain-lain penerbitan seumpamanya (Bukan bahan bacaan terlarang);\n" +
                                "    Pembelian komputer peribadi, telefon pintar atau tablet (Bukan untuk kegunaan perniagaan);\n" +
                                "    Pembelian peralatan sukan untuk aktiviti sukan mengikut Akta Pembangunan Sukan 1997 (tidak terpakai bagi jenis basikal bermotor) dan bayaran keahlian gimnasium; dan\n" +
                                "    Bayaran bil bulanan untuk langganan internet (Atas nama sendiri)\n.\n\n" +
                                " RM2500")
                        .setPositiveButton("GOT IT", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
            }
        });

        // Like every dialog here, the period and amount in this text are fixed literals and are
        // never checked against the inputs.
        ImageButton ilancong = findViewById(R.id.ilancong);
        ilancong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialAlertDialogBuilder(MainActivity.this, R.style.AlertDialogTheme)
                        .setTitle("Pelepasan")
                        .setMessage("Perbelanjaan bayaran penginapan di premis penginapan yang berdaftar dengan Pesuruhjaya Pelancongan dan bayaran masuk ke tempat tarikan pelancong\n\n(Perbelanjaan yang dilakukan pada atau selepas 1 Mac 2020 sehingga 31 Disember 2021) .\n\n RM1000")
                        .setPositiveButton("GOT IT", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
            }
        });

        ImageButton isukan = findViewById(R.id.isukan);
        isukan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialAlertDialogBuilder(MainActivity.this, R.style.AlertDialogTheme)
                        .setTitle("Pelepasan")
                        .setMessage("Pelepasan cukai tambahan gaya hidup khusus berkaitan dengan aktiviti sukan yang dibelanjakan oleh individu bagi:\n\n"+
                                "    pembelian peralatan sukan untuk aktiviti sukan mengikut Akta Pembangunan Sukan 1997 (tidak termasuk basikal roda dua bermotor);\n"+
                                "    bayaran sewaan atau fi kemasukan ke mana-mana fasiliti sukan; dan\n"+
                                "    bayaran fi pendaftaran bagi penyertaan apa-apa pertandingan sukan yang mana penganjur tersebut diluluskan dan dilesenkan oleh Pesuruhjaya Sukan di bawah Akta Pembangunan Sukan 1997.\n.\n\n"+
                                " RM500")
                        .setPositiveButton("GOT IT", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
            }
        });

        ImageButton isusu = findViewById(R.id.isusu);
        isusu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialAlertDialogBuilder(MainActivity.this, R.style.AlertDialogTheme)
                        .setTitle("Pelepasan")
                        .setMessage("Pembelian peralatan penyusuan ibu untuk kegunaan sendiri bagi anak berumur 2 tahun dan kebawah (Potongan dibenarkan sekali setiap DUA (2) tahun taksiran).\n\n RM2000")
                        .setPositiveButton("GOT IT", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
            }
        });



        ImageButton icovid = findViewById(R.id.icovid);
        icovid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialAlertDialogBuilder(MainActivity.this, R.style.AlertDialogTheme)
                        .setTitle("Pelepasan")
                        .setMessage("Perbelanjaan suntikan vaksin bagi diri sendiri, pasangan atau anak. Jenis vaksin yang layak dibenarkan potongan adalah seperti berikut:\n\n"+
                                "    Pneumococcal;\n" +
                                "    Human papillomavirus (HPV);\n" +
                                "    Influenza;\n" +
                                "    Rotavirus;\n" +
                                "    Varicella;\n" +
                                "    Meningococcal;\n" +
                                "    Kombinasi TDAP (tetanus-diphtheria-acellular-pertussis); dan\n" +
                                "    Coronavirus Disease 2019 (Covid-19)\n.\n\n" +
                                " RM1000")
                        .setPositiveButton("GOT IT", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
            }
        });

        ImageButton ianak = findViewById(R.id.ianak);
        ianak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Several cases and figures appear in this one message, but Calculation still
                // reads each input as a single plain number with no split by case.
                new MaterialAlertDialogBuilder(MainActivity.this, R.style.AlertDialogTheme)
                        .setTitle("Pelepasan")
                        .setMessage("Anak yang belum berkahwin dan berumur di bawah 18 tahun.\n RM2000\n\n"+
                                "Anak yang belum berkahwin dan berumur 18 tahun dan ke atas dan menerima pendidikan sepenuh masa (peringkat A-Level, sijil, matrikulasi, persediaan atau pra-ijazah).\n"+
                                "RM2000\n\n"+
                                "Anak yang belum berkahwin dan berumur 18 tahun dan ke atas tertakluk kepada syarat-syarat berikut:\n\n"+
                                "    mengikuti pengajian tinggi sepenuh masa (Tidak termasuk kursus matrikulasi / pra-ijazah / A-Level) di universiti, kolej atau institusi pelajaran yang serupa dengannya di Malaysia; atau\n"+
                                "    berkhidmat di bawah satu ikatan artikel atau indentur untuk memperoleh kelayakan perdagangan atau profesion di Malaysia; atau mengikuti kursus di peringkat ijazah dan ke atas di institusi pengajian tinggi luar Malaysia.\n"+
                                "    kursus dan institusi pengajian tinggi diiktiraf oleh pihak berkuasa Kerajaan yang berkaitan.\n"+
                                "\nRM8000")
                        .setPositiveButton("GOT IT", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
            }
        });

        ImageButton itaska = findViewById(R.id.itaska);
        itaska.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialAlertDialogBuilder(MainActivity.this, R.style.AlertDialogTheme)
                        .setTitle("Pelepasan")
                        .setMessage("Bayaran bagi yuran penghantaran anak berumur 6 tahun dan ke bawah ke taman asuhan kanak-kanak / tadika yang berdaftar.\n\n RM3000")
                        .setPositiveButton("GOT IT", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
            }
        });

        ImageButton iawam = findViewById(R.id.iawam);
        iawam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message is built from three literals joined with \n, so each clause sits on
                // its own line above the amount.
                new MaterialAlertDialogBuilder(MainActivity.this, R.style.AlertDialogTheme)
                        .setTitle("Pelepasan")
                        .setMessage("Insuran nyawa dan KWSP TERMASUK yang tidak melalui potongan gaji.\n"+
                                "Kategori penjawat awam berpencen.\n"+
                                "Premium insurans nyawa.\n\n RM7000")
                        .setPositiveButton("GOT IT", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
            }
        });

        ImageButton inyawa = findViewById(R.id.inyawa);
        inyawa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialAlertDialogBuilder(MainActivity.this, R.style.AlertDialogTheme)
                        .setTitle("Pelepasan")
                        .setMessage("Insuran nyawa yang tidak melalui potongan gaji.Kategori SELAIN penjawat awam berpencen. \nPremium insurans nyawa.\n RM3000")
                        .setPositiveButton("GOT IT", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
            }
        });

        ImageButton iinsuran = findViewById(R.id.iinsuran);
        iinsuran.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialAlertDialogBuilder(MainActivity.this, R.style.AlertDialogTheme)
                        .setTitle("Pelepasan")
                        .setMessage("Insurans pendidikan dan perubatan TERMASUK yang tidak melalui potongan gaji.\n\n RM3000")
                        .setPositiveButton("GOT IT", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
            }
        });

        ImageButton ikwsp = findViewById(R.id.ikwsp);
        ikwsp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialAlertDialogBuilder(MainActivity.this, R.style.AlertDialogTheme)
                        .setTitle("Pelepasan")
                        .setMessage("Caruman kepada KWSP / skim yang diluluskan.\nRM4000")
                        .setPositiveButton("GOT IT", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
            }
        });

        ImageButton iperkeso = findViewById(R.id.iperkeso);
        iperkeso.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialAlertDialogBuilder(MainActivity.this, R.style.AlertDialogTheme)
                        .setTitle("Pelepasan")
                        .setMessage("Caruman kepada Pertubuhan Keselamatan Sosial (PERKESO) .\n\n RM250")
                        .setPositiveButton("GOT IT", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
            }
        });

        ImageButton iprs = findViewById(R.id.iprs);
        iprs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialAlertDialogBuilder(MainActivity.this, R.style.AlertDialogTheme)
                        .setTitle("Pelepasan")
                        .setMessage("Skim Persaraan Swasta dan Anuiti Tertunda (Deferred Annuity) - berkuatkuasa mulai Tahun Taksiran 2012 hingga tahun taksiran 2025.\n\n RM3000")
                        .setPositiveButton("GOT IT", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
            }
        });

        ImageButton isspn = findViewById(R.id.isspn);
        isspn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialAlertDialogBuilder(MainActivity.this, R.style.AlertDialogTheme)
                        .setTitle("Pelepasan")
                        .setMessage("Tabungan bersih dalam Skim Simpanan Pendidikan Nasional (SSPN) (Tabungan bersih adalah jumlah simpanan dalam tahun 2021 TOLAK jumlah pengeluaran dalam tahun 2021).\n\n RM8000")
                        .setPositiveButton("GOT IT", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
            }
        });

        ImageButton izakat = findViewById(R.id.izakat);
        izakat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This dialog is titled like the relief ones, but the zakat input is totalled on
                // its own into allzakat and is never added to the relief total.
                new MaterialAlertDialogBuilder(MainActivity.this, R.style.AlertDialogTheme)
                        .setTitle("Pelepasan")
                        .setMessage("Semua jenis zakat.\n\n Tiada Had.")
                        .setPositiveButton("GOT IT", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
            }
        });

    }

    /**
     * Reads all 24 inputs, writes the three summary TextViews and saves both the raw inputs and
     * the unformatted totals. The watcher guarantees a non-empty value; text that
     * Double.parseDouble rejects, such as "." or "-", throws NumberFormatException, which the
     * watcher catches, so the totals wait for a number.
     */
    private void Calculation() throws ParseException {

        //Pendapatan//
        gajiA = Double.parseDouble(gaji.getText().toString());
        // Each parse reads the field's whole text. Double.parseDouble accepts surrounding
        // whitespace and forms such as ".5" or "1e3". No range is checked, so a negative entry
        // such as "-500" lowers its total.
        sewaA = Double.parseDouble(sewa.getText().toString());
        lainA = Double.parseDouble(lain.getText().toString());

        // Income total; for example, 34000 + 1200.5 + 0 = 35200.5, shown as "35,200.50".
        Double pendapatan1 = gajiA + sewaA + lainA;

        DecimalFormatSymbols custom_format = DecimalFormatSymbols.getInstance();
        // The separators are forced to a comma and a point so the total reads the same whatever
        // the device locale would otherwise choose.
        custom_format.setGroupingSeparator(',');
        custom_format.setDecimalSeparator('.');

        // "###,##0.00" shows the cents, for example 34000.4 shows as "34,000.40" and 1234567 as
        // "1,234,567.00".
        DecimalFormat myFormatter = new DecimalFormat("###,##0.00", custom_format);
        // DecimalFormat rounds half-even to two decimals. A total of exactly 0.125 therefore shows
        // as "0.12", while the stored string keeps every digit.
        String formattedString = myFormatter.format(pendapatan1);

        pendapatan.setText(formattedString);

        //Pelepasan//
        individuA = Double.parseDouble(individu.getText().toString());
        // The twenty relief inputs follow. zakat is parsed separately below and kept out of this
        // sum.
        okuA = Double.parseDouble(oku.getText().toString());
        isteriA = Double.parseDouble(isteri.getText().toString());
        ngajiA = Double.parseDouble(ngaji.getText().toString());
        ibubapaA = Double.parseDouble(ibubapa.getText().toString());
        sokonganA = Double.parseDouble(sokongan.getText().toString());
        gayaA = Double.parseDouble(gaya.getText().toString());
        sukanA = Double.parseDouble(sukan.getText().toString());
        melancongA = Double.parseDouble(melancong.getText().toString());
        susuA = Double.parseDouble(susu.getText().toString());
        sakitA = Double.parseDouble(sakit.getText().toString());
        anakA = Double.parseDouble(anak.getText().toString());
        taskaA = Double.parseDouble(taska.getText().toString());
        awamA = Double.parseDouble(awam.getText().toString());
        nyawaA = Double.parseDouble(nyawa.getText().toString());
        medicA = Double.parseDouble(medic.getText().toString());
        kwspA = Double.parseDouble(kwsp.getText().toString());
        perkesoA = Double.parseDouble(perkeso.getText().toString());
        prsA = Double.parseDouble(prs.getText().toString());
        sspnA = Double.parseDouble(sspn.getText().toString());

        // The relief total is summed in parse order. With the defaults it is 9000 + 0 × 19 =
        // 9000.0, shown as "9,000.00".
        Double pelepasans1 = individuA + okuA + isteriA + ngajiA + ibubapaA
                + sokonganA + gayaA + sukanA + melancongA + susuA + sakitA + anakA
                + taskaA + awamA + nyawaA + medicA + kwspA + perkesoA + prsA + sspnA;

        // This is a separate but identical formatter, so the relief total follows the same
        // grouping and rounding as income.
        DecimalFormatSymbols custom_formats = DecimalFormatSymbols.getInstance();
        custom_formats.setGroupingSeparator(',');
        custom_formats.setDecimalSeparator('.');

        DecimalFormat myFormatters = new DecimalFormat("###,##0.00", custom_formats);
        String formattedString1 = myFormatters.format(pelepasans1);

        // The relief total is shown with its cents, in the same format as income.
        pelepasan.setText(formattedString1);



        // zakat is parsed last. If only this field holds text that will not parse, the income and
        // relief views have already been updated when the exception leaves.
        zakatA = Double.parseDouble(zakat.getText().toString());

        // Adding 0.00 does not change zakatA; allzakat1 carries the single zakat field through the
        // same format path as the other two totals.
        Double allzakat1 = zakatA + 0.00;

        DecimalFormatSymbols custom_formatss = DecimalFormatSymbols.getInstance();
        custom_formatss.setGroupingSeparator(',');
        custom_formatss.setDecimalSeparator('.');

        // This third formatter is again built with the same pattern and separators, so all three
        // totals read alike on screen.
        DecimalFormat myFormatterss = new DecimalFormat("###,##0.00", custom_formatss);
        String formattedString2 = myFormatterss.format(allzakat1);

        // With a single zakat field the shown value is that field with its cents, for example
        // 1250.75 shows as "1,250.75".
        allzakat.setText(formattedString2);

        //Store Text//
        String m1 = gaji.getText().toString();
        // The stored texts are read again from the views, not rebuilt from the parsed Doubles. So
        // "1e3" is saved as typed and restored into the field as "1e3", not as "1000".
        String m2 = sewa.getText().toString();
        String m3 = lain.getText().toString();

        String m4 = individu.getText().toString();
        String m5 = oku.getText().toString();
        String m6 = isteri.getText().toString();
        String m7 = ngaji.getText().toString();
        String m8 = ibubapa.getText().toString();
        String m9 = sokongan.getText().toString();
        String m10 = gaya.getText().toString();
        String m11 = sukan.getText().toString();
        String m12 = melancong.getText().toString();
        String m13 = susu.getText().toString();
        String m14 = sakit.getText().toString();
        String m15 = anak.getText().toString();
        String m16 = taska.getText().toString();
        String m17 = awam.getText().toString();
        String m18 = nyawa.getText().toString();
        String m19 = medic.getText().toString();
        String m20 = kwsp.getText().toString();
        String m21 = perkeso.getText().toString();
        String m22 = prs.getText().toString();
        String m23 = sspn.getText().toString();

        // zakat's raw text goes under m24, separate from the "zakat" key that holds its parsed
        // total.
        String m24 = zakat.getText().toString();

        // Getting reference to
        // Editor object
        SharedPreferences sharedPref = getSharedPreferences("MySharedPref",MODE_PRIVATE);
        // This uses the same preference name and mode as onCreate, so the values written here are
        // the ones the next onCreate reads.
        SharedPreferences.Editor edits = sharedPref.edit();

        // The totals are stored as Double.toString output, for example "34000.0", not as the
        // comma-grouped text shown on screen; DetailActivity parses them, and onCreate formats
        // them again when it restores the three totals.
        edits.putString("pendapatan",pendapatan1.toString());
        // Double.toString keeps full binary precision. If individu is 0.1, oku is 0.2 and the
        // other relief fields are zero, "0.30000000000000004" is stored while the screen shows
        // "0.30".
        edits.putString("pelepasan",pelepasans1.toString());
        edits.putString("zakat",allzakat1.toString());

        // The raw texts go into the same editor batch as the totals, so a single apply() publishes
        // them together.
        edits.putString("m1",m1);
        edits.putString("m2",m2);
        edits.putString("m3",m3);

        edits.putString("m4",m4);
        edits.putString("m5",m5);
        edits.putString("m6",m6);
        edits.putString("m7",m7);
        edits.putString("m8",m8);
        edits.putString("m9",m9);
        edits.putString("m10",m10);
        edits.putString("m11",m11);
        edits.putString("m12",m12);
        edits.putString("m13",m13);
        edits.putString("m14",m14);
        edits.putString("m15",m15);
        edits.putString("m16",m16);
        edits.putString("m17",m17);
        edits.putString("m18",m18);
        edits.putString("m19",m19);
        edits.putString("m20",m20);
        edits.putString("m21",m21);
        edits.putString("m22",m22);
        edits.putString("m23",m23);

        edits.putString("m24",m24);

        // This runs on every keystroke in any field, so each apply() replaces the whole set
        // written by the previous run.
        edits.apply();

    }

    //Text Watcher//
    public TextWatcher mTextWatcher = new TextWatcher() {
        // The watcher object is created along with the activity, before onCreate, but its
        // callbacks only run after onCreate has bound all 24 fields and attached it.
        // beforeTextChanged has nothing to do.
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        // The arguments and the identity of the changed field are ignored; each call checks all 24
        // inputs.
        @Override
        public void onTextChanged(CharSequence current, int start, int before, int count) {
            // A field that is empty or only whitespace is refilled with ".00", which parses as
            // 0.0, so Calculation never receives an empty string. Clearing sewa, for example,
            // turns it into ".00" and its share of the income total into 0.
            if (gaji.getText().toString().trim().equals("")) {
                // setText notifies this same watcher again, so a nested onTextChanged and
                // afterTextChanged run Calculation with the refilled value before this call goes
                // on. The nested check finds the field non-empty, and that ends the nesting.
                gaji.setText(".00");
            }
            if (sewa.getText().toString().trim().equals("")) {
                sewa.setText(".00");
            }
            if (lain.getText().toString().trim().equals("")) {
                lain.setText(".00");
            }

            // The relief fields and zakat follow the same refill rule as the three income fields.
            if (individu.getText().toString().trim().equals("")) {
                individu.setText(".00");
            }
            if (oku.getText().toString().trim().equals("")) {
                oku.setText(".00");
            }
            if (isteri.getText().toString().trim().equals("")) {
                isteri.setText(".00");
            }
            if (ngaji.getText().toString().trim().equals("")) {
                ngaji.setText(".00");
            }
            if (ibubapa.getText().toString().trim().equals("")) {
                ibubapa.setText(".00");
            }
            if (sokongan.getText().toString().trim().equals("")) {
                sokongan.setText(".00");
            }
            if (gaya.getText().toString().trim().equals("")) {
                gaya.setText(".00");
            }
            if (sukan.getText().toString().trim().equals("")) {
                sukan.setText(".00");
            }
            if (melancong.getText().toString().trim().equals("")) {
                melancong.setText(".00");
            }
            if (susu.getText().toString().trim().equals("")) {
                susu.setText(".00");
            }
            if (sakit.getText().toString().trim().equals("")) {
                sakit.setText(".00");
            }
            if (anak.getText().toString().trim().equals("")) {
                anak.setText(".00");
            }
            if (taska.getText().toString().trim().equals("")) {
                taska.setText(".00");
            }
            if (awam.getText().toString().trim().equals("")) {
                awam.setText(".00");
            }
            if (nyawa.getText().toString().trim().equals("")) {
                nyawa.setText(".00");
            }
            if (medic.getText().toString().trim().equals("")) {
                medic.setText(".00");
            }
            if (kwsp.getText().toString().trim().equals("")) {
                kwsp.setText(".00");
            }
            if (perkeso.getText().toString().trim().equals("")) {
                perkeso.setText(".00");
            }
            if (prs.getText().toString().trim().equals("")) {
                prs.setText(".00");
            }
            if (sspn.getText().toString().trim().equals("")) {
                sspn.setText(".00");
            }
            if (zakat.getText().toString().trim().equals("")) {
                zakat.setText(".00");
            }
        }

        // Runs after every change, including the nested ones caused by the refills above. So
        // clearing a field runs Calculation twice, and both runs see ".00".
        @Override
        public void afterTextChanged(Editable s) {
            try {
                Calculation();
            } catch (ParseException | NumberFormatException e) {
                // The exception is only logged. If it comes after the income or relief view was
                // set, that view keeps its new text while the preferences keep the previous run's
                // values, because apply() is Calculation's last step.
                e.printStackTrace();
            }

        }
    };

}
