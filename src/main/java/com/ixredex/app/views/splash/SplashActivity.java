/*
 * Shows the splash screen: it slides the logo in, asks for fine-location permission where the
 * platform needs it at runtime, then fetches the required Android build version and either forces
 * an update or opens a home screen. Control moves from the animation listener set in onCreate,
 * through onRequestPermissionsResult when a prompt was shown, into requestVersionCheck. The client
 * created there reports back through the ActionCallback methods onActionResult, onAction and
 * onActionError. onStart identifies the stored user and starts a Branch session from the intent's
 * data, and onResume records the load time once.
 */
package com.ixredex.app.views.splash;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixredex.app.R;
import com.ixredex.app.api.FeatureFlags;
import com.ixredex.app.api.request.ActionCallback;
import com.ixredex.app.api.variables.VariablesApi;
import com.ixredex.app.api.variables.VariablesApiClient;
import com.ixredex.app.models.analytics.EventData;
import com.ixredex.app.models.datamodel.UserProfile;
import com.ixredex.app.models.network.responsemodels.cart.VariableResponse;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.AppUtils;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.utils.di.MixpanelTracker;
import com.ixredex.app.views.home.HomeActivity;
import com.ixredex.app.views.menuhome.MenuHomeActivity;
import com.ixredex.app.widgets.CustomAlertBox;

import dagger.android.AndroidInjection;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity implements ActionCallback, VariablesApi
{

	public static final String TAG = SplashActivity.class.getCanonicalName();

	/**
	 * Filled, with the two injected fields below, by AndroidInjection.inject in onCreate, which
	 * runs before onStart and onResume use them.
	 */
	@Inject
	MixpanelTracker mixpanelTracker;

	@Inject
	AppPreferences appSession;

	@Inject
	AnalyticsTracker eventLogger;

	//Time measuring.
	private long createTime;
	/**
	 * Stays zero until the first onResume, which is how that method tracks the load duration only
	 * once per instance.
	 */
	private long resumeTime;

	@BindView(R.id.ivLogo)
	ImageView ivLogo;

	@Override
	public void onStart()
	{
		super.onStart();

		// Hand the stored user profile to the event logger
		UserProfile personalInfo = appSession.getPersonalInfo();
		if (personalInfo != null)
			eventLogger.identifyUser(personalInfo);

		Branch branch = Branch.getInstance();

		Branch.BranchReferralInitListener branchReferralInitListener = new Branch.BranchReferralInitListener()
		{
			@Override
			public void onInitFinished(JSONObject referringParams, BranchError error)
			{
			}
		};

		// Passes the current intent's data URI, which onNewIntent keeps up to date for a later
		// start. The listener ignores both the referring parameters and any error.
		branch.initSession(branchReferralInitListener, getIntent().getData(), this);

	}

	@Override
	public void onCreate (Bundle savedInstanceState)
	{
		super.onCreate (savedInstanceState);
		// Injection must come before any use of the tracker and preferences fields.
		// ButterKnife.bind must run after setContentView, or ivLogo could not be found before the
		// animation starts on it.
		AndroidInjection.inject(this);
		setContentView (R.layout.activity_splash1);
		ButterKnife.bind (this);
		createTime = SystemClock.uptimeMillis();


		Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.splash_translate
		);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			// The version check starts only once the logo animation ends. It starts directly when
			// permission is already granted or not needed, and otherwise only after the user
			// answers the prompt sent with request code 1.
			@Override
			public void onAnimationEnd(Animation animation) {
				if (AppUtils.isRuntimePermissionRequired()) {
					if(!(ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.
							ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED))
						ActivityCompat.requestPermissions(SplashActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}
								, 1);
					else{
								requestVersionCheck();
						}
				} else {
					requestVersionCheck();
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		ivLogo.startAnimation(animation);
	}

	@Override
	public void onResume() {
		super.onResume();
		if(resumeTime == 0) {
			resumeTime = SystemClock.uptimeMillis();
			long duration = resumeTime - createTime;
			// For example, created at uptime 10000 and first resumed at 10450 gives a tracked
			// duration of 450 ms.
			mixpanelTracker.trackDuration("ApplicationLoad",duration);
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
		setIntent(intent);
	}


	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		switch (requestCode) {

			// If request is cancelled, the result arrays are empty.
			case 1: {
				// An empty result array skips both the tracking and the version check, so no
				// version check starts from this path.
				if (grantResults.length > 0) {
					boolean granted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
					if (FeatureFlags.isAnalyticsEnabled()) {
						JSONObject properties = new JSONObject();
						try {
							properties.put("Location", "add_new_address");
							properties.put("Allowed", granted);
							mixpanelTracker.mixpanel.track("AllowLocation", properties);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					// Recorded whether or not analytics is enabled; the granted flag is passed as
					// the string true or false.
					EventData eventData = new EventData((Context)this, "user_location_permission", "launch", "click", Boolean.toString(granted), null, null, null );
					appSession.addUserTracking (eventData);

					// Runs whether the permission was granted or denied.
					requestVersionCheck();
				}

				return;
			}
		}
	}

	/**
	 * Chooses the destination from the stored login status: any non-zero value opens
	 * MenuHomeActivity, zero opens HomeActivity, and both intents carry view=launch. finish then
	 * removes the splash from the back stack.
	 */
	private void openHome()
	{
		Intent intent;
		if (appSession.getLoggedStatus() != 0)
		{
			 intent = new Intent(this, MenuHomeActivity.class);
			 // Set launch view
			 intent.putExtra("view", "launch");
		}
		else
		{
			 intent = new Intent(this, HomeActivity.class);
			 // Set launch view
			 intent.putExtra("view", "launch");
		}

		startActivity (intent);
		finish ();
	}

	/**
	 * Acts only for ANDROID_BUILD_VERSION; for any other action nothing happens and the splash
	 * stays on screen.
	 */
	private void showUpdateDialog (VariablesApi.VariablesAction varAction, String message, String subtext)
	{

		switch (varAction)
		{
			case ANDROID_BUILD_VERSION:
				// The dialog is shown only when the message matches this exact text, ignoring
				// case. Any other message from onActionError opens the home screen instead.
				if("Update Required\n\n An update is required before you can order pizza from this application. Sorry for any inconvenience.".equalsIgnoreCase(message))
				{
					eventLogger.trackShareLink(message );
					CustomAlertBox customDialog = CustomAlertBox.showWithCallback( this, message,subtext,new CustomAlertBox.ResultListener() {
						@Override
						public void onResult(String message, String subtext) {
							// Confirming the dialog opens the app's Play Store listing and closes
							// the splash, so no home screen opens on this path.
							Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.ixredex.app"));
							startActivity(browserIntent);
							finish();
						}
					},"finish","");
					customDialog.show();
				}
				else
				{
					openHome ();
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onAction (Object varAction)
	{
		eventLogger.trackShareLink("There is no Internet connection. Please check." );
		openHome ();
	}

	/**
	 * Every missing piece falls back to openHome: a null response, a null or false success flag,
	 * or an empty variable. Only a numeric required version above the installed version code shows
	 * the update dialog. For example, required 42 with installed 41 shows the dialog, while
	 * installed 42 or 43 opens home.
	 */
	@Override
	public void onActionResult (Object varAction, Object result)
	{
		VariablesApi.VariablesAction action = (VariablesApi.VariablesAction) varAction;
		switch (action)
		{
			case ANDROID_BUILD_VERSION:
				VariableResponse response = (VariableResponse) result;
				if (response == null)
				{
					openHome ();
					break;
				}
				else if (response.getSuccess() == null)
				{
					openHome ();
					break;
				}

				new StringBuilder ( " SUCCESS : " ).append ( response.getSuccess() );
				new StringBuilder ( " MESSAGE : " ).append ( response.getMessage() );
				new StringBuilder ( " CODE : " ).append ( response.getCode() );

				if (response.getSuccess())
				{
					String requiredVersionCode = response.variable;
					if (TextUtils.isEmpty(requiredVersionCode))
					{
						openHome ();
						break;
					}
					else
					{
						// A non-numeric variable makes parseInt throw NumberFormatException, which
						// is not caught here.
						int requiredVersion = Integer.parseInt( requiredVersionCode );
						Integer currentVersoin = AppUtils.getVersionCode( this );
						// When the installed version code is unavailable, the comparison is
						// skipped and home opens.
						if(currentVersoin != null )
						{
							new StringBuilder ( "APP CURRENT VERSION : " ).append ( currentVersoin );
							if (currentVersoin < requiredVersion)
							{
								showUpdateDialog (action, "Update Required\n\n An update is required before you can order pizza from this application. Sorry for any inconvenience.", "UPDATE NOW");
								break;
							}
							else
							{
								openHome ();
								break;
							}
						}else {
							openHome ();
						}
					}
				}
				else
				{
					openHome ();
					break;
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onActionError (Object varAction, String message, String subtext)
	{
		// The error message goes straight to showUpdateDialog, which shows the dialog only for the
		// exact update text and otherwise opens home.
		showUpdateDialog((VariablesApi.VariablesAction) varAction, message, subtext);
	}


	/**
	 * Creates a new client on each call, with this activity serving as both the context and the
	 * callback for the result.
	 */
	final void requestVersionCheck ()
	{
		VariablesApiClient client = new VariablesApiClient (SplashActivity.this, this);
		client.request(VariablesApi.VariablesAction.ANDROID_BUILD_VERSION );
	}

}
