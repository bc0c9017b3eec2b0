/*
 * Runs GetExample.run on the URL given to the constructor in the background while a progress
 * dialog is shown, then passes the result to the delegate. onPreExecute builds and shows the
 * dialog on the UI thread, doInBackground makes the call, and onPostExecute dismisses the dialog
 * before invoking processFinish.
 */
package com.gallenor.vapps.kundali.Classes;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import java.io.IOException;

public class GetData extends AsyncTask<String,Void,String>  {
    public AsyncResponse delegate=null;
    Context context;

    String tag="GetData";
    String strurl;
    String response;
    ProgressDialog progressDialog;

    public GetData(AsyncResponse delegate, Context context, String strurl) {
        this.context=context;
        this.strurl=strurl;
        this.delegate=delegate;
    }

    @Override
    protected void onPreExecute() {
        progressDialog= new ProgressDialog(context);
        progressDialog.setMessage(" Please wait ....");
        progressDialog.show();
    }

    @Override
    protected String doInBackground(String... strings) {

        GetExample get_data=new GetExample();
        try {
            response=get_data.run(strurl);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    protected void onPostExecute(String s) {
        progressDialog.dismiss();
        delegate.processFinish(s);
    }

    public interface AsyncResponse {
        void processFinish(String output);
    }
}
