package com.ixredex.app.api.request.verification;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixredex.app.models.network.responsemodels.MessageResponse;
import com.ixredex.app.models.network.responsemodels.account.EmailsResponse;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class VerificationApiImpl$1 implements Callback<EmailsResponse>
{

    final VerificationApiImpl api;
    final VerificationApi.VerificationType type;

    VerificationApiImpl$1(VerificationApiImpl api, VerificationApi.VerificationType type) {
        this.api = api;
        this.type = type;
    }

    @Override
    public final void onResponse(Call<EmailsResponse> call, Response<EmailsResponse> response) {
        // This fresh object is what the callback receives when the status is not 200 and there is
        // no error body.
        EmailsResponse emailsResponse = new EmailsResponse();
        // Only exactly 200 counts as success. Other 2xx codes fall to the error-body branch.
        if (response.code() == 200) {
            emailsResponse = response.body();
            // This throws NullPointerException if a 200 response has an empty body.
            emailsResponse.setSuccess(true);
        } else if(response.errorBody() != null){
            try {
                Gson gson = new Gson();
                MessageResponse response1 = gson.fromJson(response.errorBody().string(), MessageResponse.class);
                emailsResponse.setSuccess(false);
                // Uses the server's message field when the error JSON parses to a
                // non-null MessageResponse.
                if (response1 != null) {
                    emailsResponse.setMessage(response1.message);
                }
            } catch (IOException | JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        // The HTTP code is set on every path, so callers can branch on it even when success was
        // never set.
        emailsResponse.setCode(response.code());
        this.api.callback.onActionResult(this.type, emailsResponse);
    }

    @Override
    public final void onFailure(Call<EmailsResponse> call, Throwable t) {
        String message = "ERROR : " + t.getMessage();
        String errorMessage = "Sorry. Error occurred, please try again.";
        this.api.callback.onActionError(this.type, errorMessage, "OK");
    }
}
