/*
 * Fetches one text-and-link pair from a remote XML feed on a background thread and shows the text
 * in a TextView. doInBackground opens the feed through getInputStream and copies attributes of
 * HTInfo elements into addtext and the static addlink. onPostExecute then writes addtext to the
 * view on the UI thread. checknet is separate from the task and only refreshes the static
 * isConnected flag.
 */
package com.gallenor.vapps.kundali.Classes;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class Ads extends AsyncTask<String, Void, String> {
    TextView asynctext, footertext;
    Context context;
    public String addtext = "";
    /**
     * Static, so the link from the last completed fetch can be read by other code without a
     * reference to the task.
     */
    public static String addlink = "";
    public static boolean isConnected;

    public Ads(TextView footertext, Context context) {

        this.asynctext = footertext;
        this.context = context;

    }

    @Override
    protected String doInBackground(String... strings) {

        InputStream stream = null;
        try {
            // The query ends with a random double in [0, 2), so consecutive request URLs differ.
            URL url = new URL("http://ads.example/servlet/HTMLAdv?hTCategory=SpecialDeals&randomNum=" + (Math.random() * 2));

            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(false);
            XmlPullParser xpp = factory.newPullParser();

            // A null stream means the connection failed, so parsing is skipped and addtext stays
            // empty.
            stream = getInputStream(url);
            if (stream != null) {
                xpp.setInput(stream, "UTF_8");

                int eventType = xpp.getEventType();

                while (eventType != XmlPullParser.END_DOCUMENT) {

                    if (eventType == XmlPullParser.START_TAG) {
                        // Tag names match case-insensitively. Attributes are read by position, not
                        // by name: 0 is the text and 1 the link. With several HTInfo elements, the
                        // last one wins.
                        if (xpp.getName().equalsIgnoreCase("HTInfo")) {
                            addtext = xpp.getAttributeValue(0);
                            addlink = xpp.getAttributeValue(1);

                        }
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xpp.getName().equalsIgnoreCase("HTInfo")) {

                        }
                    }
                    eventType = xpp.next(); //move to next element
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the stream also releases its connection.
            try {
                if (stream != null) stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(String feed) {
        // If the fetch or parse failed, addtext is still "" and the view is cleared.
        asynctext.setText(addtext);
        super.onPostExecute(feed);
    }


    /**
     * Waits up to 5 s to connect and 4 s between reads; any IOException, including a timeout,
     * becomes a null return.
     */
    public InputStream getInputStream(URL url) {
        try {
            URLConnection conn = url.openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(4000);

            return conn.getInputStream();
        } catch (IOException e) {
            return null;
        }
    }

    public static void checknet(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();

    }
}
