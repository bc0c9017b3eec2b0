/*
 * Shows one zodiac sign's picture and name, and fetches that sign's horoscope for today, the week,
 * the month or the year into a popup dialog. onCreate sizes the views as percentages of the
 * screen, reads the sign name and image from the starting intent, and wires the click handlers.
 * Today's reading comes from an XML feed that RetrieveFeed parses off the main thread into the
 * HoroscopeTitle and HoroscopeDescription fields; the other three come from JSON that getResponse
 * fetches through Volley. Every dialog depends on width, height and pic being set in onCreate and
 * on pDialog existing before showpDialog or hidepDialog is called.
 */
package com.gallenor.vapps.kundali.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.gallenor.vapps.kundali.Classes.Ads;
import com.gallenor.vapps.kundali.Classes.VolleySingleton;
import com.gallenor.vapps.kundali.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class SingleZodaic extends AppCompatActivity {
    /**
     * Screen size in pixels, filled once in onCreate and reused as the base for every percentage
     * size here and in the dialogs.
     */
    int width, height;
    TextView t1, t2, t3, t4, t5, heading,footertext;
    /**
     * Drawable resource id taken from the intent extra "image"; it is shown in the header and
     * again in every horoscope dialog.
     */
    int pic;
    String zodiacname;
    ImageView imgzodaic, back;
    RelativeLayout header,footer;
    String tag = "Zodiachoroscope";
    String elementName = "";
    /**
     * Written by the feed parsers, where each later item overwrites the earlier one, and read when
     * the today dialog is built.
     */
    String HoroscopeTitle = "", HoroscopeDescription = "";
    String t11 = "", t22 = "";

    /**
     * Created during field initialisation on the activity's thread, so anything posted to it runs
     * on the main looper.
     */
    Handler handler_ad = new Handler();
    ProgressDialog pDialog;

    /**
     * The isShowing check lets callers ask for the spinner repeatedly without calling show on a
     * dialog that is already up.
     */
    public void showpDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    /**
     * Safe to call after a failure path that never showed the spinner, because dismiss only runs
     * while it is visible.
     */
    public void hidepDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_zodaic_horoscope);

        // Must be built before any click can reach showpDialog; it cannot be cancelled, so only
        // hidepDialog removes it.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);


        t1 = (TextView) findViewById(R.id.textzodaic);
        t2 = (TextView) findViewById(R.id.texttoday);
        t3 = (TextView) findViewById(R.id.textweek);
        t4 = (TextView) findViewById(R.id.textmonth);
        t5 = (TextView) findViewById(R.id.textyear);
        header = (RelativeLayout) findViewById(R.id.header);
        footer = (RelativeLayout) findViewById(R.id.footer);
        back = (ImageView) findViewById(R.id.back);
        heading = (TextView) findViewById(R.id.heading);
        footertext = (TextView) findViewById(R.id.footertext);


        imgzodaic = (ImageView) findViewById(R.id.imgzodaic);

        heading.setText("Horoscope");
        DisplayMetrics display = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(display);
        height = display.heightPixels;
        width = display.widthPixels;

        // Every size here is an integer percentage of the screen; for example, a 1080x1920 display
        // gives a header of 1920*8/100 = 153 px and a sign image of 1080*25/100 = 270 px square.
        header.getLayoutParams().height = (height * 8) / 100;
        back.getLayoutParams().height = (height * 7) / 100;
        back.getLayoutParams().width = (height * 7) / 100;
        imgzodaic.getLayoutParams().height = (width * 25) / 100;
        imgzodaic.getLayoutParams().width = (width * 25) / 100;


        // The five text rows share one size: 8% of the screen height tall and 45% of the width
        // wide.
        t1.getLayoutParams().height = (height * 8) / 100;
        t1.getLayoutParams().width = (width * 45) / 100;
        t2.getLayoutParams().height = (height * 8) / 100;
        t2.getLayoutParams().width = (width * 45) / 100;
        t3.getLayoutParams().height = (height * 8) / 100;
        t3.getLayoutParams().width = (width * 45) / 100;
        t4.getLayoutParams().height = (height * 8) / 100;
        t4.getLayoutParams().width = (width * 45) / 100;
        t5.getLayoutParams().height = (height * 8) / 100;
        t5.getLayoutParams().width = (width * 45) / 100;


        // The masked size class is compared with >=, so both large and xlarge screens get the
        // bigger heading and footer text.
        if (((getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE)) {

            heading.setTextSize(28);
            footertext.setTextSize(18);
        }


        zodiacname = getIntent().getStringExtra("zodiacname");

        // The starting intent must carry extras, or getInt is called on null; when "image" is
        // absent getInt returns 0.
        Bundle bundle = getIntent().getExtras();
        pic = bundle.getInt("image");
        imgzodaic.setImageResource(pic);

        t1.setText(zodiacname);
        t2.setText("Check Now");

        // Back goes to the Zodiac activity by starting it and finishing this one, instead of
        // popping the back stack; onBackPressed does the same.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(getApplicationContext(), Zodiac.class);
                startActivity(in);
                finish();
            }
        });

        // Each fetch button calls Ads.checknet before reading Ads.isConnected; a request is made
        // only when that flag is true, and otherwise a toast is shown.
        t2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Ads.checknet(getApplicationContext());
                if (Ads.isConnected) {

                    // The host can be overridden by the horoscope.server system property. The
                    // lowercased sign is appended straight after "rashi" with no slash, so "Aries"
                    // gives the path /feeds/rashiaries.
                    String feedURL = System.getProperty("horoscope.server", "https://astrobix.com") + "/feeds/rashi"+zodiacname.toLowerCase();
                    Log.e("Horoscope url","URL :"+feedURL);
                    new RetrieveFeed().execute(feedURL);

                } else {
                    Toast.makeText(SingleZodaic.this, "Please Check Your Network Connection.", Toast.LENGTH_SHORT).show();

                }
            }
        });

        t3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Ads.checknet(getApplicationContext());
                if (Ads.isConnected) {

                    // Unlike the today feed, the sign name goes into the path as received, without
                    // lowercasing. The second argument chooses which JSON key getResponse reads
                    // for the date line.
                    String weekURL = System.getProperty("horoscope.server", "https://horoscope-api.herokuapp.com") + "/horoscope/week/" + zodiacname;
                    getResponse(weekURL, "Weekly");

                } else {
                    Toast.makeText(SingleZodaic.this, "Please Check Your Network Connection.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        t4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Ads.checknet(getApplicationContext());
                if (Ads.isConnected) {

                    String monthURL = System.getProperty("horoscope.server", "https://horoscope-api.herokuapp.com") + "/horoscope/month/" + zodiacname;
                    getResponse(monthURL, "Monthly");

                } else {
                    Toast.makeText(SingleZodaic.this, "Please Check Your Network Connection.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        t5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Ads.checknet(getApplicationContext());
                if (Ads.isConnected) {

                    String yearURL = System.getProperty("horoscope.server", "https://horoscope-api.herokuapp.com") + "/horoscope/year/" + zodiacname;
                    getResponse(yearURL, "Yearly");

                } else {
                    Toast.makeText(SingleZodaic.this, "Please Check Your Network Connection.", Toast.LENGTH_SHORT).show();
                }


            }
        });

        // The footer opens Ads.addlink in a viewer only when the flag is set and the footer text
        // is not empty; when no app can take the view intent, a toast is shown instead of a crash.
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Ads.checknet(getApplicationContext());
                try {
                    if(Ads.isConnected)
                    {
                        if(footertext.length()!=0)
                        {
                            Uri uri = Uri.parse(Ads.addlink);
                            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                            startActivity(intent);
                        }
                    }

                }
                catch (ActivityNotFoundException ane)
                {
                    Toast.makeText(getApplicationContext(),"No application can handle this request. Please install a Webbrowser.",Toast.LENGTH_SHORT).show();
                }

            }
        });
        Ads.checknet(getApplicationContext());
        // The posted runnable runs on the main thread after onCreate returns.
        handler_ad.post(sendData);
    }

    /**
     * Any IOException is reduced to a null return; RetrieveFeed turns that null into its own
     * IOException naming the host.
     */
    public InputStream getInputStream(URL url) {
        try {
            return url.openConnection().getInputStream();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Runs a feed download and parse on a background thread, stores the result in the activity's
     * title and description fields, then shows the today dialog on the main thread. Failures are
     * kept in error rather than thrown, so onPostExecute can report them.
     */
    public class RetrieveFeed extends AsyncTask<String, String, Void> {
        URL url;
        Exception error;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown on the main thread before doInBackground starts; onPostExecute hides it on
            // both the error path and the success path.
            showpDialog();
        }

        @Override
        protected Void doInBackground(String... params) {
            InputStream in_s = null;
            try {
                url = new URL(params[0]);

                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                factory.setNamespaceAware(false);
                XmlPullParser xpp = factory.newPullParser();
                in_s = getInputStream(url);
                // Raising an exception here sends a dead connection through the same error field
                // as a parse failure, so the user sees a toast instead of an empty dialog.
                if (in_s == null)
                    throw new IOException("No answer from " + url.getHost());
                xpp.setInput(in_s, "UTF_8");

                boolean insideItem = false;

                // Returns the type of current event: START_TAG, END_TAG, etc..
                int eventType = xpp.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {

                        // Only title and description tags found between an item start tag and its
                        // end tag are taken, so channel-level titles are skipped. With several
                        // items, the last one's values are kept.
                        if (xpp.getName().equalsIgnoreCase("item")) {
                            insideItem = true;
                        } else if (xpp.getName().equalsIgnoreCase("title")) {
                            if (insideItem)
                                HoroscopeTitle = xpp.nextText(); //extract the headline
                        } else if (xpp.getName().equalsIgnoreCase("description")) {
                            if (insideItem)
                                HoroscopeDescription = xpp.nextText(); //extract the description
                        }
                    } else if (eventType == XmlPullParser.END_TAG && xpp.getName().equalsIgnoreCase("item")) {
                        insideItem = false;
                    }
                    // nextText leaves the parser on the matching end tag, so this advance moves
                    // past it to the next element.
                    eventType = xpp.next(); //move to next element
                }



            } catch (MalformedURLException e) {
                e.printStackTrace();
                error = e;
            } catch (XmlPullParserException e) {
                e.printStackTrace();
                error = e;
            } catch (IOException e) {
                e.printStackTrace();
                error = e;
            } finally {
                try {
                    if (in_s != null)
                        in_s.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;

        }

        @Override
        protected void onPostExecute(Void avoid) {
            super.onPostExecute(avoid);
            hidepDialog();
            // A stored failure ends here with its message in a toast, and no dialog is built.
            if (error != null) {
                Toast.makeText(getApplicationContext(), "Error: " + error.getMessage(), Toast.LENGTH_LONG).show();
                return;
            }

            Dialog dialog = new Dialog(SingleZodaic.this);
            dialog.setCancelable(false);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.horoscopedialog);
            // The dialog takes 99% of the screen width and 90% of its height, the same as every
            // horoscope dialog in this class.
            dialog.getWindow().setLayout((width * 99) / 100, (height * 90) / 100);
            dialog.show();

            TextView dialogheading = (TextView) dialog.findViewById(R.id.dialogheading);
            TextView jsondate = (TextView) dialog.findViewById(R.id.jsondate);
            WebView jsonhoroscope = (WebView) dialog.findViewById(R.id.jsonhoroscope);
            jsonhoroscope.setBackgroundColor(Color.TRANSPARENT);
            TextView sunsign = (TextView) dialog.findViewById(R.id.sunsign);
            ImageView dialogimg = (ImageView) dialog.findViewById(R.id.dialogimg);
            ImageView dialogclose = (ImageView) dialog.findViewById(R.id.dialogclose);

            dialogimg.getLayoutParams().height = ((width * 22) / 100);
            dialogimg.getLayoutParams().width = ((width * 22) / 100);

            dialogimg.setImageResource(pic);
            dialogheading.setText("Today's Horoscope");
            jsondate.setText(HoroscopeTitle);
            jsonhoroscope.getSettings().setDefaultFontSize(22);
            sunsign.setText(zodiacname);

            // Only the text after the first source-prefix marker is kept; when the marker is
            // missing, split returns one part and the whole description is used. If the marker
            // appears twice, only the text between the first and second is shown.
            String parts[] = HoroscopeDescription.split("Astrobix.com:");
            // Fall back to the whole text when the feed has no source prefix
            String description = parts.length > 1 ? parts[1] : HoroscopeDescription;

            jsonhoroscope.loadDataWithBaseURL("", String.format(Locale.US,
                    "<html><body style='text-align:justify;text-size:30;color:#222222;'>%s</body></html>",
                    description), "text/html", "UTF-8", "");

            dialogclose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

        }
    }


    /**
     * Fetches and parses the feed with DOM on the calling thread, then builds the today dialog
     * from the last item's title and description. Every item must have a title and description
     * whose first child holds the text. Any exception along the way, including a missing node, is
     * only logged.
     */
    public void getparser(String url) {

        try {

            URL mUrl = new URL(url);
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            // openStream blocks until the whole document has been read and parsed.
            Document doc = dBuilder.parse(new InputSource(mUrl.openStream()));
            Element element = doc.getDocumentElement();
            element.normalize();

            NodeList nList = doc.getElementsByTagName("item");
            Log.e("Length", "Node :" + nList.getLength());

            for (int i = 0; i < nList.getLength(); i++) {
                Element element1 = (Element) nList.item(i);
                HoroscopeTitle = (element1.getElementsByTagName("title").item(0).getChildNodes().item(0).getNodeValue());
                HoroscopeDescription = (element1.getElementsByTagName("description").item(0).getChildNodes().item(0).getNodeValue());


            }


            Dialog dialog = new Dialog(SingleZodaic.this);
            dialog.setCancelable(false);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.horoscopedialog);


            dialog.getWindow().setLayout((width * 99) / 100, (height * 90) / 100);
            dialog.show();
            // The spinner is shown after the dialog and hidden again at the end of this method, so
            // on success it is visible only while the dialog views are filled.
            showpDialog();

            TextView dialogheading = (TextView) dialog.findViewById(R.id.dialogheading);
            TextView jsondate = (TextView) dialog.findViewById(R.id.jsondate);
            WebView jsonhoroscope = (WebView) dialog.findViewById(R.id.jsonhoroscope);
            jsonhoroscope.setBackgroundColor(Color.TRANSPARENT);
            TextView sunsign = (TextView) dialog.findViewById(R.id.sunsign);
            ImageView dialogimg = (ImageView) dialog.findViewById(R.id.dialogimg);
            ImageView dialogclose = (ImageView) dialog.findViewById(R.id.dialogclose);

            dialogimg.getLayoutParams().height = ((width * 22) / 100);
            dialogimg.getLayoutParams().width = ((width * 22) / 100);

            dialogimg.setImageResource(pic);
            dialogheading.setText("Today's Horoscope");
            jsondate.setText(HoroscopeTitle);
            jsonhoroscope.getSettings().setDefaultFontSize(22);

            jsonhoroscope.loadDataWithBaseURL("", String.format(Locale.US,
                    "<html><body style='text-align:justify;text-size:30;color:#222222;'>%s</body></html>",
                    HoroscopeDescription), "text/html", "UTF-8", "");

            dialogclose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            hidepDialog();

        } catch (Exception e) {
            System.out.println("XML Pasing Excpetion = " + e);
            Log.e("Error", "XML :" + e.getLocalizedMessage());

        }
    }


    /**
     * Shows the spinner and queues a Volley GET. The JSON response is turned into the dialog
     * titled with TYPE. The response handler and the error handler both hide the spinner again.
     */
    public void getResponse(String url, final String TYPE) {

        Log.e("url==", "ur :" + url);
        showpDialog();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                Log.e("TAG", response.toString());
                try {
                    String sunsign = null, weekdate = null, horoscope = null;
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());

                        // getString throws when a key is missing; that JSONException is rethrown
                        // below, so the outer catch turns it into a toast and no dialog appears.
                        sunsign = jsonObject.getString("sunsign");

                        // TYPE chooses the date key: Today's reads date, Weekly reads week,
                        // Monthly reads month and Yearly reads year. Any other TYPE leaves
                        // weekdate null and the date line empty.
                        if (TYPE.equals("Today's")) {
                            weekdate = jsonObject.getString("date");
                        } else if (TYPE.equals("Weekly")) {
                            Log.e("week==", "Wee :" + TYPE);
                            weekdate = jsonObject.getString("week");
                        } else if (TYPE.equals("Monthly")) {
                            weekdate = jsonObject.getString("month");
                        } else if (TYPE.equals("Yearly")) {
                            weekdate = jsonObject.getString("year");
                        }

                        horoscope = jsonObject.getString("horoscope");
                        Log.e(tag, "dialoghoroscope    " + horoscope);
                        // When the value is a one-element JSON array its string form is ["text"],
                        // and these two replacements strip it to the bare text; for example ["Good
                        // day"] becomes Good day.
                        if (horoscope.contains("[\"")) {
                            horoscope = horoscope.replace("[\"", "");
                        }
                        if (horoscope.contains("\"]")) {
                            horoscope = horoscope.replace("\"]", "");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e("JSONException", "error" + e.toString());
                        throw e;
                    }

                    Dialog dialog = new Dialog(SingleZodaic.this);
                    dialog.setCancelable(false);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.horoscopedialog);

                    dialog.getWindow().setLayout((width * 99) / 100, (height * 90) / 100);
                    dialog.show();

                    TextView dialogheading = (TextView) dialog.findViewById(R.id.dialogheading);
                    TextView jsondate = (TextView) dialog.findViewById(R.id.jsondate);
                    WebView jsonhoroscope = (WebView) dialog.findViewById(R.id.jsonhoroscope);
                    jsonhoroscope.setBackgroundColor(Color.TRANSPARENT);
                    TextView sunsigntxt = (TextView) dialog.findViewById(R.id.sunsign);
                    ImageView dialogimg = (ImageView) dialog.findViewById(R.id.dialogimg);
                    ImageView dialogclose = (ImageView) dialog.findViewById(R.id.dialogclose);

                    dialogimg.getLayoutParams().height = ((width * 22) / 100);
                    dialogimg.getLayoutParams().width = ((width * 22) / 100);

                    dialogimg.setImageResource(pic);
                    dialogheading.setText(TYPE + "  Horoscope");
                    jsondate.setText(weekdate);
                    sunsigntxt.setText(sunsign);
                    jsonhoroscope.getSettings().setDefaultFontSize(22);

                    jsonhoroscope.loadDataWithBaseURL("", String.format(Locale.US,
                            "<html><body style='text-align:justify;text-size:30;color:#222222;'>%s</body></html>",
                            horoscope), "text/html", "UTF-8", "");

                    dialogclose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }

                // Runs after both the success path and the caught exception, so the spinner never
                // stays up after a response arrives.
                hidepDialog();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(),
                        error.getMessage(), Toast.LENGTH_SHORT).show();
                // hide the progress dialog
                hidepDialog();
            }
        });
        // The arguments are the initial timeout in milliseconds, the maximum number of retries and
        // the backoff multiplier.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
// Adding request to request queue, singleton class
        VolleySingleton.getInstance(SingleZodaic.this).
                addToRequestQueue(jsonObjectRequest);

    }

    /**
     * Back returns to Zodiac by starting it and finishing this activity, the same as the header
     * back button.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), Zodiac.class));
        finish();

    }


    /**
     * Builds the same dialog from a JSON string already in hand; dateKey names the key for the
     * date line and dialogheadingtxt is the heading prefix. The dialog is shown before parsing, so
     * it still appears when parsing fails.
     */
    public void horoscopeDialog(String json, String dialogheadingtxt, String dateKey) {


        final Dialog dialog = new Dialog(SingleZodaic.this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.horoscopedialog);


        dialog.getWindow().setLayout((width * 99) / 100, (height * 90) / 100);
        dialog.show();
        JSONObject jsonObject;
        String weekdate = null, horoscope = null, sunsign = null;
        try {

            jsonObject = new JSONObject(json);


            sunsign = jsonObject.getString("sunsign");
            // dateKey names the JSON key for the date line, such as week, month or year. A
            // missing key throws and leaves all three values null.
            weekdate = jsonObject.getString(dateKey);
            horoscope = jsonObject.getString("horoscope");
            Log.e(tag, "dialoghoroscope    " + horoscope);
            // The same array-bracket stripping as in getResponse, so a value like ["text"] is
            // shown as text.
            if (horoscope.contains("[\"")) {
                horoscope = horoscope.replace("[\"", "");
            }
            if (horoscope.contains("\"]")) {
                horoscope = horoscope.replace("\"]", "");
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("JSONException", "error" + e.toString());

        }
        // Values that were not set before a JSONException stay null, so the matching views show
        // empty text.
        TextView dialogheading = (TextView) dialog.findViewById(R.id.dialogheading);
        TextView jsondate = (TextView) dialog.findViewById(R.id.jsondate);
        WebView jsonhoroscope = (WebView) dialog.findViewById(R.id.jsonhoroscope);
        TextView sunsigntxt = (TextView) dialog.findViewById(R.id.sunsign);
        ImageView dialogimg = (ImageView) dialog.findViewById(R.id.dialogimg);
        ImageView dialogclose = (ImageView) dialog.findViewById(R.id.dialogclose);

        dialogimg.getLayoutParams().height = ((width * 22) / 100);
        dialogimg.getLayoutParams().width = ((width * 22) / 100);

        dialogimg.setImageResource(pic);
        dialogheading.setText(dialogheadingtxt + "  Horoscope");
        jsondate.setText(weekdate);
        sunsigntxt.setText(sunsign);
        jsonhoroscope.getSettings().setDefaultFontSize(22);


        jsonhoroscope.loadDataWithBaseURL("", String.format(Locale.US,
                "<html><body style='text-align:justify;text-size:30;color:#222222;'>%s</body></html>",
                horoscope), "text/html", "UTF-8", "");

        dialogclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Posted once at the end of onCreate; its run body is empty.
     */
    private final Runnable sendData = new Runnable() {
        public void run() {
        }
    };

    /**
     * Justifies a TextView by widening every space on each line except the last, using transparent
     * image spans of the width that fills that line. The TextView must already hold its final
     * text, because the text is read once here and the spans are applied later.
     */
    public static void justify(final TextView tv) {

        final AtomicBoolean isJustify = new AtomicBoolean(false);

        final String textString = tv.getText().toString();
        final TextPaint tp = tv.getPaint();
        final SpannableStringBuilder sb = new SpannableStringBuilder();
        // The work is posted so that it runs after layout, when getLineCount, getWidth and
        // getLayout return real values; before layout the layout can be null.
        tv.post(new Runnable() {
            @Override
            public void run() {
                if (!isJustify.get()) {

                    final int lineCount = tv.getLineCount();
                    final int textViewWidth = tv.getWidth();

                    for (int i = 0; i < lineCount; i++) {

                        int lineStart = tv.getLayout().getLineStart(i);
                        int lineEnd = tv.getLayout().getLineEnd(i);
                        String lineString = textString.substring(lineStart, lineEnd);

                        // The last line is appended unchanged, so it stays left-aligned as in
                        // ordinary justified text; the break also skips the width math for that
                        // line.
                        if (i == lineCount - 1) {
                            SpannableString spannableLineString = new SpannableString(lineString);
                            sb.append(spannableLineString);
                            break;
                        }

                        String trimmedLineString = lineString.trim();
                        String removedSpacesString = lineString.replaceAll(" ", "");
                        float removedSpacesStringWidth = tp.measureText(removedSpacesString);
                        int numberSpaces = trimmedLineString.length() - removedSpacesString.length();
                        // The gap for each space is the free width divided by the number of
                        // spaces; for example, a 300 px view, 240 px of text without spaces and 3
                        // spaces give 20 px per gap. A line with no inner spaces divides by zero
                        // into an infinite or NaN float, but then no span uses it.
                        float spaceExtension = (textViewWidth - removedSpacesStringWidth) / numberSpaces;

                        SpannableString spannableLineString = new SpannableString(lineString);
                        int lastIndexBegin = 0;
                        for (int j = 0; j < trimmedLineString.length(); j++) {

                            char currentChar = trimmedLineString.charAt(j);
                            if (currentChar == ' ') {
                                // A fully transparent drawable, zero pixels high and
                                // spaceExtension wide, replaces the space glyph, so it takes up
                                // that much horizontal room without drawing anything.
                                Drawable spaceDrawable = new ColorDrawable(0x00FFFFFF);
                                spaceDrawable.setBounds(0, 0, (int) spaceExtension, 0);
                                ImageSpan span = new ImageSpan(spaceDrawable);
                                spannableLineString.setSpan(span, lastIndexBegin, lastIndexBegin + 1,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            }
                            // The index advances for every character in the trimmed line, not only
                            // for spaces, so it tracks the position of the current character.
                            lastIndexBegin += 1;
                        }
                        sb.append(spannableLineString);
                    }

                    // The rebuilt text replaces the original; the flag is then set so a later run
                    // of this runnable skips the rebuild.
                    tv.setText(sb);
                    isJustify.set(true);
                }
            }
        });
    }
}
