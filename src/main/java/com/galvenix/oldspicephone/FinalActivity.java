/*
 * On creation this screen shows a progress dialog and builds output.mp3 on a background thread.
 * The file is made by concatenating raw audio resources picked from the selections held in
 * OldSpicePhoneApplication, in this order: greeting, digits, a gender-specific middle part,
 * closing, and the optional dodoot. Clips are joined as raw bytes with no re-encoding. After a
 * successful write, the success message, the path text and Play are made visible on the UI thread,
 * and Play loads the file into a MediaPlayer that releases itself when it finishes.
 */
package com.galvenix.oldspicephone;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FinalActivity extends AdActivity implements View.OnClickListener {
    /**
     * Shown by buildMp3 and dismissed at the end of its worker thread, whether or not the file was
     * written.
     */
    protected ProgressDialog progressDialog = null;
    protected View successMsg;
    protected TextView outputMsg;
    protected View playButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.final_);
        
        playButton = findViewById(R.id.play);
        playButton.setOnClickListener(this);
        
        successMsg = findViewById(R.id.successMsg); 
        
        outputMsg = (TextView) findViewById(R.id.outputMsg);
        outputMsg.setText(Html.fromHtml("Your <b>mp3 file</b> can be found at <b>" + Globals.SD_PATH + "output.mp3" + "</b>"));
        
        View backBtn = findViewById(R.id.back);
        backBtn.setOnClickListener(this);
        
        View logo = findViewById(R.id.logo);
        logo.setOnClickListener(this);
        
        // buildMp3 runs before initAds, and its thread uses the view fields assigned above, so
        // those lookups must stay ahead of this call.
        buildMp3();
        initAds();
    }

    @Override
    public void onClick(View v) {
        if (R.id.play == v.getId()) {
            play();
        } else if (R.id.back == v.getId()) {
            finish();
        } else if (R.id.logo == v.getId()) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.oldspice.com"));
            startActivity(browserIntent);       
        }
    }
    
    private void play() {
        File mp3File = new File(Globals.SD_PATH + "/output.mp3");

        // The completion listener releases each player, so every press creates a new player, and
        // presses made during playback overlap.
        MediaPlayer mp = MediaPlayer.create(this, Uri.fromFile(mp3File));
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        mp.start();
    }
    
    private void buildMp3() {
        // The dialog is indeterminate and shown before the thread starts, so it stays up for the
        // whole build.
        progressDialog = ProgressDialog.show(FinalActivity.this,"Please wait...", "Generating MP3...", true);

        new Thread() {
            public void run() {
                try{
                    File dir = new File(Globals.SD_PATH);
                    if (!dir.exists()) {
                        dir.mkdir();
                    }
                    
                    File file = new File(Globals.SD_PATH + "/output.mp3");
                    // An existing output.mp3 is removed first, so each build starts from an empty
                    // file.
                    if (file.exists()) {
                        file.delete();
                    }
                    
                    // The stream is closed also when a clip fails; on success the close below
                    // comes first, before the views are shown.
                    try (BufferedOutputStream bytesOut = new BufferedOutputStream(new FileOutputStream(file), 1024)) {
                        
                        OldSpicePhoneApplication app = (OldSpicePhoneApplication) getApplication();
                        
                        if (app.male) {
                            copyIntoStream(R.raw.hello, bytesOut);
                        }
                        else {
                            copyIntoStream(R.raw.sophisticated, bytesOut);
                        }

                        // Each character of number is tested on its own and anything that is not a
                        // digit is skipped. For example, "555-12" adds the clips for 5, 5, 5, 1
                        // and 2.
                        for(int i=0; i<app.number.length(); i++) {
                            String s = app.number.subSequence(i, i+1).toString();
                        
                            if ("0".equals(s) || 
                                "1".equals(s) ||
                                "2".equals(s) ||
                                "3".equals(s) ||
                                "4".equals(s) ||
                                "5".equals(s) ||
                                "6".equals(s) ||
                                "7".equals(s) ||
                                "8".equals(s) ||
                                "9".equals(s)) {
                                int digit= Integer.parseInt(s);
                                // Here digit is 0 to 9, which indexes NUMBER_IDS directly.
                                copyIntoStream(Globals.NUMBER_IDS[digit], bytesOut);
                            }
                        }
                        
                        if (app.male) {
                            copyIntoStream(R.raw.tall_accomplished, bytesOut);   
                            // reasonIdx indexes the reason clips of the same gender, matching the
                            // list ReasonActivity showed for that flag.
                            copyIntoStream(Globals.MALE_REASON_IDS[app.reasonIdx], bytesOut);   
                            copyIntoStream(R.raw.leave, bytesOut);
                        }
                        else {
                            copyIntoStream(R.raw.shesbusy, bytesOut);
                            copyIntoStream(Globals.FEMALE_REASON_IDS[app.reasonIdx], bytesOut);
                            copyIntoStream(R.raw.shellgetback, bytesOut);
                        }
                            
                        // The closing clip comes from MALE_CLOSING_IDS for both genders, matching
                        // the one list ClosingActivity shows.
                        copyIntoStream(Globals.MALE_CLOSING_IDS[app.closingIdx], bytesOut); 
                        
                        if (app.playDoDoot) {
                            copyIntoStream(R.raw.dodoot, bytesOut);
                        }
                        
                        bytesOut.close();
                        
                        // Views may only be changed on the UI thread, so the worker posts this
                        // change through runOnUiThread.
                        runOnUiThread(new Runnable() {
                            public void run() {
                                successMsg.setVisibility(View.VISIBLE);
                                playButton.setVisibility(View.VISIBLE);
                                outputMsg.setVisibility(View.VISIBLE);  
                            }
                        });
                        
                    } catch (FileNotFoundException e) {
                        // Failures are only logged and the views are left hidden, but the dialog
                        // is still dismissed below.
                        Log.e("oldspice", "", e);
                    } catch (IOException e) {
                        Log.e("oldspice", "", e);
                    }

                } catch(Exception e) {
                    Log.e("oldspice", "", e);
                }

                progressDialog.dismiss();
            }
        }.start();       
          
    }
    
    /**
     * Appends one raw resource to bytesOut in chunks of up to 512 bytes, then flushes. Only
     * bytesIn is closed by the try-with-resources; bytesOut stays open for the next clip. The loop
     * ends when available() reports 0, and a read returning 0 or -1 writes nothing.
     */
    private void copyIntoStream(int id, OutputStream bytesOut) 
        throws IOException
    {
        try (InputStream bytesIn = new BufferedInputStream(getResources().openRawResource(id), 1024)) {
            byte[] buffer = new byte[512];
            while (bytesIn.available() > 0) {
                int count = bytesIn.read(buffer, 0, 512);
                
                if (count > 0) {
                    bytesOut.write(buffer, 0, count);
                }
            }
            bytesOut.flush();
        }
    }
}
