/*
 * Shows a list of devotional headings, each paired with its mantra text. onCreate measures the
 * display and sizes the header text by screen-size class. It then builds Mantra objects from two
 * parallel string arrays by shared index and hands them to MantraAdapter for rendering. The system
 * back action and the on-screen back icon both open Pujan and finish this activity.
 */
package com.gallenor.vapps.kundali.Activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gallenor.vapps.kundali.R;

import java.util.ArrayList;

public class MantraActivity extends AppCompatActivity {
    ListView listView;
    MantraAdapter mantraAdapter;
    ArrayList<Mantra> mantraList;
    public static int screenSize_category;
    public static int screenheight;
    public static int screenwidth;
    TextView header;
    ImageView back;
    /**
     * Entry i labels arrmantra[i], so both arrays must stay in the same order, and arrmantra needs
     * at least as many entries as this one.
     */
    String arrtext[]={"श्री गणेश","शिव जी","माँ दुर्गा","गायत्री जी","महामृत्युंजय","माँ कालिका","भोलेनाथ जी","विष्णु जी"};
    String arrmantra[]={"वक्रतुण्ड महाकाय सूर्यकोटि समप्रभ।\n निर्विघ्नं कुरु मे देव सर्वकार्येषु सर्वदा॥\n",
            "ध्याये नित्यं महेशं रजतगिरिनिभं चारूचंद्रां वतंसं।रत्नाकल्पोज्ज्वलांगं परशुमृगवराभीतिहस्तं प्रसन्नम।।पद्मासीनं समंतात् स्तुततममरगणैर्व्याघ्रकृत्तिं वसानं।विश्वाद्यं विश्वबद्यं निखिलभय हरं पञ्चवक्त्रं त्रिनेत्रम्।।\n",
            "सर्वमंगल मांगल्ये शिवे सर्वार्थ साधिके।\n शरण्ये त्र्यंबके गौरी नारायणि नमोऽस्तुते।।\n",
            "ऊं भूर्भुव: स्व: तत्सवितुर्वरेण्यं भर्गो देवस्य धीमहि।\n धियो यो न: प्रचोदयात्।।\n",
            "ॐ हौं जूं सः ॐ भूर्भुवः स्वः ॐ त्र्यम्बकं यजामहे सुगन्धिं पुष्टिवर्द्धनम्\u200C।\n उर्वारुकमिव बन्धनान्मृत्योर्मुक्षीय मामृतात्\u200C ॐ स्वः भुवः ॐ सः जूं हौं ॐ ॥\n",
            "ॐ जयन्ती मंगला काली भद्रकाली कपालिनी।\n दुर्गा क्षमा शिवा धात्री स्वाहा स्वधा नमोऽस्तुते।। ...\n",
            "कर्पूरगौरं करुणावतारं संसारसारं भुजगेन्द्रहारम्।\n सदा बसन्तं हृदयारविन्दे भवं भवानीसहितं नमामि।।\n",
            "मंगलमभगवान विष्णु.. मंगलम गरुड़ध्वज:\n मंगलम पुण्डरीकाक्ष: मंगलाय तनोहरि:।\n"};


    /**
     * Instead of returning to whatever is below on the stack, this starts Pujan and finishes
     * itself so this screen is not kept behind it.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), Pujan.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mantra);

        listView=(ListView)findViewById(R.id.listview);

        header=(TextView)findViewById(R.id.header);
        back=(ImageView)findViewById(R.id.back);


        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenheight = displayMetrics.heightPixels;
        screenwidth = displayMetrics.widthPixels;
        // Masking screenLayout keeps only the size bits: small, normal, large, xlarge or
        // undefined. An undefined value matches none of the branches below, so the header keeps
        // its layout-defined size.
        screenSize_category=getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        // The >= test also catches xlarge. One-argument setTextSize uses scaled pixels, so 29 sp
        // still follows the user's font setting.
        if(screenSize_category>=Configuration.SCREENLAYOUT_SIZE_LARGE){
            header.setTextSize(29);

        }
        if(screenSize_category==Configuration.SCREENLAYOUT_SIZE_NORMAL){
            header.setTextSize(25);


        }
        if(screenSize_category==Configuration.SCREENLAYOUT_SIZE_SMALL){
            header.setTextSize(20);


        }


        mantraList=new ArrayList<Mantra>();

        // The loop length comes from arrtext, so the eight headings give eight items. If arrmantra
        // were shorter than arrtext, this loop would throw ArrayIndexOutOfBoundsException.
        for (int i=0;i<arrtext.length;i++){
            Mantra mantra=new Mantra();

            mantra.setHeading(arrtext[i]);
            mantra.setMantraLine(arrmantra[i]);


            mantraList.add(mantra);
        }

        mantraAdapter=new MantraAdapter(mantraList,MantraActivity.this);
        listView.setAdapter(mantraAdapter);
        mantraAdapter.notifyDataSetChanged();


        // Uses the same navigation as onBackPressed.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(MantraActivity.this,Pujan.class);
                startActivity(intent);
                finish();

            }
        });

    }
}
