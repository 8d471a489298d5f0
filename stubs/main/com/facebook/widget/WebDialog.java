// Stand-in for the Facebook feed dialog (a sharing service, not rebuilt here): a plain dialog with
// a Post button, which completes with a new post id, and a Cancel button, which completes with an
// error.
package com.facebook.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.facebook.FacebookException;
import com.facebook.Session;

import java.util.UUID;

public class WebDialog extends Dialog {

    public interface OnCompleteListener {
        void onComplete(Bundle values, FacebookException error);
    }

    WebDialog(Context context, final Bundle parameters, final OnCompleteListener listener) {
        super(context);
        setTitle(parameters.getString("caption"));
        LinearLayout buttons = new LinearLayout(context);
        Button post = new Button(context);
        post.setText("Post");
        post.setOnClickListener(v -> {
            Bundle values = new Bundle();
            values.putString("post_id", UUID.randomUUID().toString());
            dismiss();
            listener.onComplete(values, null);
        });
        Button cancel = new Button(context);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> {
            dismiss();
            // Cancel gives a plain FacebookException here, while the SDK's dialog gives
            // FacebookOperationCanceledException, a subclass, so checks for that subclass never
            // match.
            listener.onComplete(new Bundle(), new FacebookException("User canceled the post"));
        });
        buttons.addView(post);
        buttons.addView(cancel);
        setContentView(buttons);
    }

    public static class FeedDialogBuilder {
        private final Context context;
        private final Bundle parameters;
        private OnCompleteListener listener;

        /**
         * The session is ignored.
         */
        public FeedDialogBuilder(Context context, Session session, Bundle parameters) {
            this.context = context;
            this.parameters = parameters;
        }

        public FeedDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
            this.listener = listener;
            return this;
        }

        public WebDialog build() {
            return new WebDialog(context, parameters, listener);
        }
    }
}
