/*
 * Holds one Context and passes it to the shared singleton sessions and helpers it creates, keeping
 * references so they can be stopped or released later. The create methods fetch the singleton,
 * call init with the context where the class is a session or controller, store the instance and
 * return it. The release methods release or destroy the object and drop the reference.
 * stopAllResources halts running work but leaves objects initialized, while releaseAllResources
 * tears everything down in a fixed order.
 */
package com.zalnolio.smartsdk.manager;

import android.content.Context;

import com.zalnolio.cchelper.utils.Logger;
import com.zalnolio.smartsdk.SessionWorker;
import com.zalnolio.smartsdk.activityManager.ActivityLifecycleMonitor;
import com.zalnolio.smartsdk.dispatch.ReplyListener;
import com.zalnolio.smartsdk.ui.GatherInfoReporter;
import com.zalnolio.smartsdk.ui.SessionInfo;

/**
 * 控制对象
 * 
 */
public class SessionManager {
    private Context mContext;
    private CommonController desktopSession;
    private CameraController providerSession;
    private RtcSession rtcSession;
    private GraphicSession graphicSession;
	private ActivityLifecycleMonitor activityController;
	private SessionInfo sessionInfo;
	private GatherInfoReporter infoReporter;
	private SessionWorker sessionWorker;
    private SessionEvents.EventListener eventListener;
    private ReplyListener statusListener;

    public SessionManager(Context context) {
        mContext = context;
    }

    public void setEventListener(SessionEvents.EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public SessionEvents.EventListener getEventListener() {
        return eventListener;
    }

    public void setStatusListener(ReplyListener listener) {
        this.statusListener = listener;
    }

	/**
	 * 桌面共享
	 */
	public CommonController createDesktopSession() {
        // Calling this again on an already initialized singleton only logs, because init returns
        // early, so the existing state is reused.
        desktopSession = CommonController.getInstance();
		desktopSession.init(mContext);
        return desktopSession;
    }

	public void releaseDesktopSession() {
		// Unlike the other release methods, this keeps the reference, so stopAllResources still
		// reaches this object afterwards.
		if (desktopSession != null) {
			desktopSession.release();
		}
	}

	/** 图形接收*/
	public GraphicSession createGraphicSession() {
		graphicSession = GraphicSession.getInstance();
		graphicSession.init(mContext);
		return graphicSession;
	}

	public void releaseGraphicSession() {
		if (graphicSession != null) {
			graphicSession.release();
			graphicSession = null;
		}
	}

	public RtcSession createRtcSession() {
        rtcSession = RtcSession.getInstance();
		rtcSession.init(mContext);
        return rtcSession;
    }

	/** 图象提供*/
	public CameraController createProviderSession() {
		providerSession = CameraController.getInstance();
		providerSession.init(mContext);
		return providerSession;
    }

	public void releaseProviderSession() {
		if (providerSession != null) {
			providerSession.release();
			providerSession = null;
		}
	}

	public ActivityLifecycleMonitor createActivityController() {
		activityController = ActivityLifecycleMonitor.getInstance();
		activityController.init(mContext);
		return activityController;
	}

	public void releaseActivityController() {
		if (activityController != null) {
			activityController.release();
			activityController = null;
		}
	}

	public SessionInfo createSessionInfo() {
		sessionInfo = SessionInfo.getInstance();
		return sessionInfo;
	}

    public GatherInfoReporter createInfoReporter() {
        infoReporter = GatherInfoReporter.getInstance();
        return infoReporter;
    }

    public void releaseInfoReporter() {
        // Only the reference is dropped; nothing is called on the reporter.
        if (infoReporter != null) {
            infoReporter = null;
        }
	}

	public SessionWorker createSessionWorker() {
		sessionWorker = SessionWorker.getInstance();
		return sessionWorker;
    }

    public void releaseSessionWorker() {
        if (sessionWorker != null) {
			// destroy runs before the reference is dropped, so a later create returns the
			// singleton without any re-initialization here.
			sessionWorker.destroy();
			sessionWorker = null;
		}
    }

	public void stopAllResources() {
		Logger.d("stop all resource");
		// RTC is reached through getInstance, so it is stopped even if createRtcSession was never
		// called.
		RtcSession.getInstance().stop();
		if(desktopSession!=null){
			desktopSession.stop();
		}
		if (graphicSession != null) {
			graphicSession.stop();
		}
		if(providerSession!=null){
			providerSession.stop();
		}
	}

    public void releaseAllResources() {
		Logger.d("release all resource");
		// Desktop, graphic and provider sessions are released first, then the activity monitor,
		// reporter and worker.
		releaseDesktopSession();//桌面共享销毁
		releaseGraphicSession();//图象接收销毁
		releaseProviderSession();//图象提供销毁
		releaseActivityController();
		releaseInfoReporter();
		releaseSessionWorker();
    }

}
