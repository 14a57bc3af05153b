/*
 * Carries out one small deferred action, chosen by taskType, on a target object with one argument,
 * both cast to the types that case expects. Most cases forward to a player, a future, a queue, a
 * fragment helper or a channel. The default case swaps the rendering surface on a spherical video
 * view and gives it to every registered player. Case 6 handles a received RTSP message: it matches
 * a response to its pending request by CSeq and moves the client's session state, or it answers a
 * server request with 405. No state is kept between runs beyond the three final fields.
 */
package app.background;

import app.dispatch.IndexedEvent;
import app.dispatch.PlayerImpl;
import app.dispatch.PlayerSessionHolder;
import app.dispatch.SourceInfoEvent;
import app.dispatch.SyncLock;

import support.PairHolder;

import android.app.job.JobParameters;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.StrictMode;
import android.util.SparseArray;
import android.view.Surface;
import android.view.View;

import androidx.concurrent.futures.AbstractResolvableFuture;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;

import app.audio.PlayerHolderWrapper;
import app.dispatch2.DeviceRoute;
import app.matrix.ExceptionUtil;
import app.matrix.MediaSourceInfo;
import app.media.playback.EventListenerSet;
import app.media.playback.PeriodInfo;
import app.media.playback.PromotionMethodMerger;
import app.media.playback.ResponseBuilder;
import app.shared.EventRunnableTarget;
import app.shared.PlayerTrackType;
import app.tasks.FutureHolder;

import callbacks.FrameCallback;

import com.brivevex.app.ui.feature.redeem.tenant.AMVStoreFragment;
import com.brivevex.app.ui.feature.redeem.tenant.DepartmentViewModel;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.webviewflutter.JavaScriptChannel;

import inject.ResultCallback;
import inject.ResultHolder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import loading.ByteWriter;

import requests.RequestEntry;
import requests.RequestPolicy;
import requests.RequestQueue;
import requests.RequestState;

import results.RtspException;
import results.SessionHeader;

import rtsp.KeepAliveTask;
import rtsp.RtspClient;
import rtsp.RtspHeaders;
import rtsp.RtspParser;
import rtsp.RtspRange;
import rtsp.RtspRequest;
import rtsp.RtpInfoParser;
import rtsp.RtspSequence;
import rtsp.RtspWriter;
import rtsp.TransportException;

import providers.ResultProvider;
import providers.ResultQueue;

import session.PaymentSession;

import threads.TaskFuture;
import threads.ThreadConfig;

import views.ViewTagSetter;

import util.Checks;
import util.ConsumerCallback;
import util.DeviceRouteUtils;
import util.IntSupplierHolder;

import collections.CollectionUtil;
import collections.HeaderCollector;
import collections.HeaderMap;
import collections.ImmutableList;
import collections.ReadOnlyIterator;
import collections.RtpInfoResult;

/**
 * Runs one of several small tasks; taskType selects which one.
 */
public final class DispatchRunnable implements Runnable
{
    /**
     * Any value outside 0 to 20 falls to the default case, which expects a spherical surface view
     * as target and a SurfaceTexture as argument.
     */
    public final int taskType;
    /**
     * Target and argument are typed only by the case that reads them, so a mismatched pair fails
     * with ClassCastException when the task runs.
     */
    public final Object target;
    public final Object argument;
    
    public DispatchRunnable(final int taskType, final Object target, final Object argument) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }
    
    /**
     * Takes the same values as the other constructor, with taskType given last.
     */
    public DispatchRunnable(final Object target, final Object argument, final Object extra, final int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }
    
    @Override
    public final void run() {
        final int taskType = this.taskType;
        switch (taskType) {
            default: {
                final SphericalGLSurfaceView sphericalGLSurfaceView = (SphericalGLSurfaceView)this.target;
                // The current texture and surface are read before they are replaced, so they can
                // be released after the players switch.
                final SurfaceTexture oldTexture = sphericalGLSurfaceView.g;
                final Surface oldSurface = sphericalGLSurfaceView.h;
                final SurfaceTexture surfaceTexture = (SurfaceTexture)this.argument;
                final Surface surface = new Surface(surfaceTexture);
                sphericalGLSurfaceView.g = surfaceTexture;
                sphericalGLSurfaceView.h = surface;
                // Every registered player gets the new surface before the old texture and surface
                // are released, so no player is left pointing at a released surface.
                for (final PlayerSessionHolder holder : (CopyOnWriteArrayList<PlayerSessionHolder>)sphericalGLSurfaceView.a) {
                    holder.player.setVideoOutput(surface);
                }
                // A null old value means there is nothing to release.
                if (oldTexture != null) {
                    oldTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                }
                return;
            }
            case 20: {
                final PlayerHolderWrapper playerHolderWrapper = (PlayerHolderWrapper)this.target;
                final SyncLock syncLock = (SyncLock)this.argument;
                playerHolderWrapper.getClass();
                // Waits for any current holder of the lock before continuing.
                synchronized (syncLock) {
                }
                // After the wait, analytics event 1020 is sent for the reading period with the
                // lock object attached, and only then is the player's media info cleared.
                final PlayerSessionHolder sessionHolder = playerHolderWrapper.session;
                final int sdkLevel = DeviceRouteUtils.sdkInt;
                final PlayerImpl player = sessionHolder.player;
                final EventListenerSet analytics = player.analytics;
                final PeriodInfo periodInfo = analytics.eventInfoFor((PlayerTrackType)analytics.mediaPeriods.readingPeriod);
                analytics.send(periodInfo, 1020, new IndexedEvent(periodInfo, syncLock, 11));
                player.mediaInfo = null;
                return;
            }
            case 18: {
                final PlayerHolderWrapper playerHolderWrapper2 = (PlayerHolderWrapper)this.target;
                playerHolderWrapper2.getClass();
                final int sdkLevel = DeviceRouteUtils.sdkInt;
                final PlayerImpl player = playerHolderWrapper2.session.player;
                // The player keeps the source info, and event 25 queued to its listeners carries
                // the same object.
                final MediaSourceInfo mediaSourceInfo = player.sourceInfo = (MediaSourceInfo)this.argument;
                player.listeners.queueEvent(25, new SourceInfoEvent(mediaSourceInfo));
                return;
            }
            case 19: {
                final PlayerHolderWrapper playerHolderWrapper3 = (PlayerHolderWrapper)this.target;
                playerHolderWrapper3.getClass();
                final int sdkLevel = DeviceRouteUtils.sdkInt;
                final PlayerSessionHolder sessionHolder = playerHolderWrapper3.session;
                final androidx.media3.common.b_2 mediaInfo = (androidx.media3.common.b_2)this.argument;
                final PlayerImpl player = sessionHolder.player;
                // Media info is stored first, then event 1017 is sent for the current period; case
                // 20 is the step that clears it again.
                player.mediaInfo = mediaInfo;
                final EventListenerSet analytics = player.analytics;
                analytics.send(analytics.currentInfo(), 1017, new PromotionMethodMerger(2));
                return;
            }
            case 17: {
                final MethodChannel.Result result = (MethodChannel.Result)this.target;
                final Object argument = this.argument;
                // An IllegalStateException from success is caught and dropped, so this case never
                // throws on that path.
                try {
                    result.success(argument);
                    return;
                }
                catch (IllegalStateException ex) {
                    return;
                }
            }
            case 16: {
                // The value is read when the task runs, not when it is built, so the callback gets
                // whatever the supplier holds at that moment.
                final int value = ((IntSupplierHolder)this.target).currentValue();
                ((FrameCallback)this.argument).onValue(value);
                return;
            }
            case 15: {
                final Callable callable = (Callable)this.target;
                final AbstractResolvableFuture abstractResolvableFuture = (TaskFuture)((FutureHolder)this.argument).future;
                try {
                    // The future completes with the callable's return value, or with any exception
                    // it throws, so a waiter sees exactly one of the two outcomes.
                    abstractResolvableFuture.set(callable.call());
                    return;
                }
                catch (Exception failure) {
                    abstractResolvableFuture.setException(failure);
                    return;
                }
            }
            case 14: {
                final ThreadConfig threadConfig = (ThreadConfig)this.target;
                // Priority and StrictMode policy apply to the thread running this task, so the
                // wrapped runnable runs under them; a null policy leaves the thread's current
                // policy in place.
                android.os.Process.setThreadPriority(threadConfig.priority);
                final StrictMode.ThreadPolicy threadPolicy = threadConfig.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable)this.argument).run();
                return;
            }
            case 13: {
                AMVStoreFragment.applyLoadMore((AMVStoreFragment)this.target, (DepartmentViewModel.DepartmentEvent.ShowLoadMore)this.argument);
                return;
            }
            case 12: {
                final ViewTagSetter viewTagSetter = (ViewTagSetter)this.target;
                final int timeTagKey = viewTagSetter.timeTagKey;
                final View[] array = (View[])this.argument;
                // A key of -1 switches this step off. Each view gets its own System.nanoTime()
                // call, so the stamps can differ slightly across the array.
                if (timeTagKey != -1) {
                    for (int length = array.length, j = 0; j < length; ++j) {
                        array[j].setTag(viewTagSetter.timeTagKey, (Object)System.nanoTime());
                    }
                }
                // Clearing is separate from stamping: with both keys set, each view gets a time
                // tag under one key and a null under the other.
                if (viewTagSetter.clearTagKey != -1) {
                    for (int length2 = array.length, k = 0; k < length2; ++k) {
                        array[k].setTag(viewTagSetter.clearTagKey, (Object)null);
                    }
                    return;
                }
                return;
            }
            case 11: {
                final ResultQueue resultQueue = (ResultQueue)this.target;
                final ResultHolder resultHolder = (ResultHolder)this.argument;
                // Under the queue's lock, a holder that arrives before the values list exists is
                // parked in pending; once the list exists, its result is read at once and
                // appended.
                synchronized (resultQueue) {
                    if (resultQueue.values == null) {
                        resultQueue.pending.add(resultHolder);
                    }
                    else {
                        resultQueue.values.add((Object)resultHolder.get());
                    }
                }
                return;
            }
            case 10: {
                final ResultProvider resultProvider = (ResultProvider)this.target;
                final ResultHolder resultHolder2 = (ResultHolder)this.argument;
                // provide() may succeed only once; a second call finds the stored holder and
                // throws before it takes the lock.
                if (resultProvider.provider != ResultProvider.UNSET) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                final ResultCallback resultCallback;
                // The callback is taken and cleared under the lock but invoked after it, so it
                // runs without holding the provider's monitor.
                synchronized (resultProvider) {
                    resultCallback = resultProvider.callback;
                    resultProvider.callback = null;
                    resultProvider.provider = resultHolder2;
                }
                resultCallback.onAvailable(resultHolder2);
                return;
            }
            case 9: {
                ((EventRunnableTarget)this.target).handle((ByteWriter)this.argument);
                return;
            }
            case 8: {
                ((ConsumerCallback)this.target).accept(this.argument);
                return;
            }
            case 7: {
                final RtspWriter rtspWriter = (RtspWriter)this.target;
                final byte[] data = (byte[])this.argument;
                rtspWriter.getClass();
                try {
                    // Write errors are caught here, and the task returns normally.
                    rtspWriter.output.write(data);
                }
                catch (Exception writeError) {
                    if (!rtspWriter.owner.closed) {
                        final PaymentSession listener = rtspWriter.owner.listener;
                    }
                }
                return;
            }
            case 6: {
                final PaymentSession paymentSession = (PaymentSession)this.target;
                final ImmutableList list = (ImmutableList)this.argument;
                final RtspClient rtspClient = (RtspClient)paymentSession.client;
                rtspClient.getClass();
                final Pattern requestLine = RtspParser.REQUEST_LINE;
                // The message arrives as a list of lines, with the first line at index 0.
                final CharSequence firstLine = (CharSequence)list.get(0);
                final Pattern statusLine = RtspParser.STATUS_LINE;
                // Whether the first line matches the status-line pattern decides the branch: it is
                // either a response to one of the client's requests or a request sent by the
                // server.
                final boolean isResponse = statusLine.matcher(firstLine).matches();
                // sender receives follow-up requests and resends, and in the server-request branch
                // its content gives the client and its number field holds the CSeq counter.
                final ResponseBuilder sender = rtspClient.sender;
                if (isResponse) {
                    final Matcher matcher = statusLine.matcher((CharSequence)list.get(0));
                    Checks.checkArgument(matcher.matches());
                    final String group = matcher.group(1);
                    group.getClass();
                    final int statusCode = Integer.parseInt(group);
                    int index = list.indexOf("");
                    // index > 0 also rejects a message with no empty line, where indexOf returns
                    // -1.
                    Checks.checkArgument(index > 0);
                    final List headerLines = list.subList(1, index);
                    final DeviceRoute deviceRoute = new DeviceRoute(20);
                    deviceRoute.addAll(headerLines);
                    final RtspHeaders rtspHeaders = new RtspHeaders(deviceRoute);
                    final String lineBreak = RtspParser.LINE_BREAK;
                    final com.google.gson.internal.e_2 joiner = new com.google.gson.internal.e_2(lineBreak);
                    index++;
                    final String body = joiner.b((List)list.subList(index, list.size()));
                    // A missing CSeq throws NullPointerException and a non-numeric one throws
                    // NumberFormatException; both happen outside the try below, so they leave this
                    // task instead of reaching the error handler.
                    final String cseqValue = rtspHeaders.value("CSeq");
                    cseqValue.getClass();
                    final int cseq = Integer.parseInt(cseqValue);
                    final SparseArray pendingRequests = rtspClient.pendingRequests;
                    // The response is matched by CSeq to a request that was sent. An unknown CSeq
                    // is ignored, and removing the entry means a repeated response with the same
                    // CSeq is ignored as well.
                    final RtspRequest rtspRequest = (RtspRequest)pendingRequests.get(cseq);
                    if (rtspRequest == null) {
                        return;
                    }
                    pendingRequests.remove(cseq);
                    final PairHolder listener = rtspClient.listener;
                    final int method = rtspRequest.method;
                    Exception error;
                    try {
                        // On 200 the request's method code picks the follow-up, and the codes
                        // listed first need none.
                        if (statusCode == 200) {
                            switch (method) {
                                case 1:
                                case 3:
                                case 7:
                                case 8:
                                case 9:
                                case 11:
                                case 12:
                                    return;
                                case 2:
                                    // The body of a method 2 reply is parsed and posted, with the
                                    // headers, as a separate task on the session.
                                    paymentSession.post(new PaymentSession(18, rtspHeaders, RtspSequence.parse(body)));
                                    return;
                                case 4: {
                                    final ImmutableList publicMethods = ImmutableList.copyOf(RtspParser.parsePublicMethods(rtspHeaders.value("Public")));
                                    // An existing keep-alive task, which the method 6 reply
                                    // creates, stops this reply from starting another method 2
                                    // request.
                                    if (rtspClient.keepAlive != null) {
                                        return;
                                    }
                                    // An empty Public list counts as no information, so method 2
                                    // is refused only when the server lists methods and 2 is not
                                    // among them.
                                    if (!publicMethods.isEmpty() && !publicMethods.contains(2)) {
                                        listener.reportError("DESCRIBE not supported.", null);
                                        return;
                                    }
                                    final Uri uri = rtspClient.uri;
                                    final String sessionId = rtspClient.sessionId;
                                    sender.getClass();
                                    // The follow-up request asks for application/sdp and reuses
                                    // the current URI and session id.
                                    sender.send(sender.buildRequest(2, sessionId, CollectionUtil.mapOf(1, new Object[] { "Accept", "application/sdp" }, null), uri));
                                    return;
                                }
                                case 5:
                                    paymentSession.finishResponse();
                                    return;
                                case 6: {
                                    final String rangeValue = rtspHeaders.value("Range");
                                    // A missing Range header falls back to the default range.
                                    final RtspRange range = rangeValue == null ? RtspRange.DEFAULT : RtspRange.parse(rangeValue);
                                    RtpInfoResult trackTimings;
                                    try {
                                        final String rtpInfo = rtspHeaders.value("RTP-Info");
                                        if (rtpInfo == null) {
                                            final ReadOnlyIterator emptyIterator = ImmutableList.EMPTY_ITERATOR;
                                            trackTimings = RtpInfoResult.EMPTY;
                                        }
                                        else {
                                            trackTimings = RtpInfoParser.parse(rtspClient.uri, rtpInfo);
                                        }
                                    }
                                    catch (ExceptionUtil parseError) {
                                        // A malformed RTP-Info header is treated like a missing
                                        // one and gives empty track timings instead of failing the
                                        // reply.
                                        final ReadOnlyIterator emptyIterator = ImmutableList.EMPTY_ITERATOR;
                                        trackTimings = RtpInfoResult.EMPTY;
                                    }
                                    final ImmutableList timings = ImmutableList.copyOf(trackTimings);
                                    final int state = rtspClient.state;
                                    // This reply is accepted only in state 1 or 2, and it leaves
                                    // the client in state 2.
                                    Checks.checkState(state == 1 || state == 2);
                                    rtspClient.state = 2;
                                    if (rtspClient.keepAlive == null) {
                                        // The keep-alive fires at half the session timeout, so a
                                        // 60000 ms timeout gives a 30000 ms delay. It is created
                                        // only once, and its scheduled flag stops a second post.
                                        final long delay = rtspClient.timeoutMs / 2L;
                                        final KeepAliveTask keepAliveTask = new KeepAliveTask(rtspClient, delay);
                                        rtspClient.keepAlive = keepAliveTask;
                                        if (!keepAliveTask.scheduled) {
                                            keepAliveTask.scheduled = true;
                                            keepAliveTask.handler.postDelayed(keepAliveTask, delay);
                                        }
                                    }
                                    rtspClient.seekPosition = -9223372036854775807L;
                                    // The range's start time is converted before it is reported
                                    // together with the copied timings.
                                    rtspClient.playbackListener.onPlaybackStarted(DeviceRouteUtils.convertTime(range.startTime), timings);
                                    return;
                                }
                                case 10: {
                                    final String sessionValue = rtspHeaders.value("Session");
                                    final String transport = rtspHeaders.value("Transport");
                                    // The Session and Transport headers are both required; without
                                    // either one, a malformed-message error is thrown.
                                    if (sessionValue == null || transport == null) {
                                        throw ExceptionUtil.malformed("Missing mandatory session or transport header", null);
                                    }
                                    final SessionHeader sessionHeader = RtspParser.parseSession(sessionValue);
                                    // The check rejects state -1. The reply then moves the client
                                    // to state 1, stores the session id and timeout, and starts
                                    // setup of the next track.
                                    Checks.checkState(rtspClient.state != -1);
                                    rtspClient.state = 1;
                                    rtspClient.sessionId = (String)sessionHeader.id;
                                    rtspClient.timeoutMs = sessionHeader.timeoutMs;
                                    rtspClient.setupNextTrack();
                                    return;
                                }
                                default:
                                    // A 200 for a method code not listed above throws
                                    // IllegalStateException.
                                    throw new IllegalStateException();
                            }
                        }
                        else if (statusCode == 401) {
                            // A 401 is retried once, and only when user info is known. The
                            // WWW-Authenticate values are parsed in order until one has scheme 2,
                            // and if none has it the last one parsed stays. A second 401, or a 401
                            // without user info, is reported as an error.
                            if (rtspClient.userInfo != null && !rtspClient.authRetried) {
                                final String headerName = RtspHeaders.formatName("WWW-Authenticate");
                                final ImmutableList authHeaders = rtspHeaders.values.get(headerName);
                                if (authHeaders.isEmpty()) {
                                    throw ExceptionUtil.malformed("Missing WWW-Authenticate header in a 401 response.", null);
                                }
                                for (int i = 0; i < authHeaders.size(); ++i) {
                                    rtspClient.authInfo = RtspParser.parseAuthHeader((String)authHeaders.get(i));
                                    if (rtspClient.authInfo.scheme == 2) {
                                        break;
                                    }
                                }
                                // authRetried is set after the resend, which keeps any later 401
                                // from looping.
                                sender.resendLastRequest();
                                rtspClient.authRetried = true;
                                return;
                            }
                            final String message = RtspParser.methodName(method) + " " + statusCode;
                            RtspClient.handleError(rtspClient, new RtspException(message));
                            return;
                        }
                        else if (statusCode == 461) {
                            final String message = RtspParser.methodName(method) + " " + statusCode;
                            final String requestTransport = rtspRequest.headers.value("Transport");
                            requestTransport.getClass();
                            // A 461 becomes a TransportException only for method 10 requests whose
                            // Transport header lacked TCP; every other 461 is a plain
                            // RtspException.
                            RtspClient.handleError(rtspClient, method == 10 && !requestTransport.contains("TCP") ? new TransportException(message) : new RtspException(message));
                            return;
                        }
                        else if (statusCode == 301 || statusCode == 302) {
                            // A redirect resets the state to 0 unless it is -1, then repeats
                            // method 2 against the new location.
                            if (rtspClient.state != -1) {
                                rtspClient.state = 0;
                            }
                            final String location = rtspHeaders.value("Location");
                            if (location == null) {
                                listener.reportError("Redirection without new location.", null);
                                return;
                            }
                            // Any user info in the Location is split off into userInfo, so the
                            // stored URI carries none.
                            final Uri parse = Uri.parse(location);
                            rtspClient.uri = RtspParser.stripUserInfo(parse);
                            rtspClient.userInfo = RtspParser.parseUserInfo(parse);
                            final Uri uri = rtspClient.uri;
                            final String sessionId = rtspClient.sessionId;
                            sender.getClass();
                            sender.send(sender.buildRequest(2, sessionId, CollectionUtil.mapOf(1, new Object[] { "Accept", "application/sdp" }, null), uri));
                            return;
                        }
                        else {
                            // Every other status, including other 2xx and 4xx codes, is reported
                            // as an RtspException that names the method and the code.
                            final String message = RtspParser.methodName(method) + " " + statusCode;
                            RtspClient.handleError(rtspClient, new RtspException(message));
                            return;
                        }
                    }
                    catch (ExceptionUtil parseError) {
                        error = parseError;
                    }
                    catch (IllegalArgumentException argumentError) {
                        error = argumentError;
                    }
                    // Parse and argument errors caught from the branches above end here and go to
                    // the client's error handler wrapped in an RtspException.
                    RtspClient.handleError(rtspClient, new RtspException(error));
                }
                else {
                    // For a request from the server, the request line, method, URI, headers and
                    // body are parsed so that a malformed message fails the checks here; only the
                    // CSeq is carried forward.
                    final Matcher matcher2 = RtspParser.REQUEST_LINE.matcher((CharSequence)list.get(0));
                    Checks.checkArgument(matcher2.matches());
                    final String methodGroup = matcher2.group(1);
                    methodGroup.getClass();
                    RtspParser.parseMethod(methodGroup);
                    final String uriGroup = matcher2.group(2);
                    uriGroup.getClass();
                    Uri.parse(uriGroup);
                    int index2 = list.indexOf("");
                    Checks.checkArgument(index2 > 0);
                    final List headerLines2 = list.subList(1, index2);
                    final DeviceRoute deviceRoute2 = new DeviceRoute(20);
                    deviceRoute2.addAll(headerLines2);
                    final RtspHeaders rtspHeaders2 = new RtspHeaders(deviceRoute2);
                    final String lineBreak2 = RtspParser.LINE_BREAK;
                    final com.google.gson.internal.e_2 joiner2 = new com.google.gson.internal.e_2(lineBreak2);
                    index2++;
                    joiner2.b((List)list.subList(index2, list.size()));
                    final String cseqValue2 = rtspHeaders2.value("CSeq");
                    cseqValue2.getClass();
                    int requestCseq = Integer.parseInt(cseqValue2);
                    final RtspClient owner = (RtspClient)sender.content;
                    final String agentName = owner.agentName;
                    final String sessionId = owner.sessionId;
                    // The reply headers are built from the client's agent name, its session id and
                    // the server's CSeq, which the check below requires.
                    final DeviceRoute deviceRoute3 = new DeviceRoute(agentName, sessionId, requestCseq);
                    final RtspHeaders rtspHeaders3 = new RtspHeaders(deviceRoute3);
                    // Any request sent by the server is answered with 405 Method Not Allowed.
                    final ResponseBuilder response = new ResponseBuilder();
                    response.number = 405;
                    response.headers = rtspHeaders3;
                    response.content = "";
                    final RtspHeaders responseHeaders = (RtspHeaders)response.headers;
                    // A reply without a CSeq fails this check before anything is sent.
                    Checks.checkArgument(responseHeaders.value("CSeq") != null);
                    final HeaderCollector collector = new HeaderCollector(4);
                    final int code = response.number;
                    final String reason;
                    // Only the codes listed have a reason phrase, and any other code throws
                    // IllegalArgumentException; here the code is always 405.
                    switch (code) {
                        case 200:
                            reason = "OK";
                            break;
                        case 461:
                            reason = "Unsupported Transport";
                            break;
                        case 500:
                            reason = "Internal Server Error";
                            break;
                        case 505:
                            reason = "RTSP Version Not Supported";
                            break;
                        case 301:
                            reason = "Move Permanently";
                            break;
                        case 302:
                            reason = "Move Temporarily";
                            break;
                        case 400:
                            reason = "Bad Request";
                            break;
                        case 401:
                            reason = "Unauthorized";
                            break;
                        case 404:
                            reason = "Not Found";
                            break;
                        case 405:
                            reason = "Method Not Allowed";
                            break;
                        case 454:
                            reason = "Session Not Found";
                            break;
                        case 455:
                            reason = "Method Not Valid In This State";
                            break;
                        case 456:
                            reason = "Header Field Not Valid";
                            break;
                        case 457:
                            reason = "Invalid Range";
                            break;
                        default:
                            throw new IllegalArgumentException();
                    }
                    final int sdkLevel = DeviceRouteUtils.sdkInt;
                    final Locale locale = Locale.US;
                    // The reply is built line by line: the status line, one "name: value" line per
                    // header value, an empty line, and then the body.
                    collector.add("RTSP/1.0 " + code + " " + reason);
                    final HeaderMap headerMap = responseHeaders.values;
                    final Iterator iterator = headerMap.map.keySet().unmodifiableIterator();
                    while (iterator.hasNext()) {
                        final String name = (String)iterator.next();
                        final ImmutableList headerValues = headerMap.get(name);
                        for (int i = 0; i < headerValues.size(); i++) {
                            final Object[] formatArgs = { name, headerValues.get(i) };
                            collector.add(String.format(Locale.US, "%s: %s", formatArgs));
                        }
                    }
                    collector.add("");
                    collector.add((String)response.content);
                    final RtpInfoResult message = collector.build();
                    owner.messageChannel.send(message);
                    // The client's next CSeq is raised past the server's and never lowered. A
                    // server CSeq of 7 with the counter at 5 gives 8, while a counter at 9 stays
                    // 9.
                    final int previous = sender.number;
                    requestCseq++;
                    sender.number = Math.max(previous, requestCseq);
                }
                return;
            }
            case 5: {
                FragmentStrictMode.a((String)this.target, (Violation)this.argument);
                return;
            }
            case 4: {
                FragmentStrictMode.b((FragmentStrictMode.Policy)this.target, (Violation)this.argument);
                return;
            }
            case 3: {
                final RequestQueue requestQueue = (RequestQueue)this.target;
                final RequestEntry requestEntry = (RequestEntry)this.argument;
                synchronized (requestQueue) {
                    // active is copied before the entry is added, so the loop below refreshes the
                    // entries that were already active, and the new entry is not refreshed a
                    // second time.
                    final HashSet active = (HashSet)requestQueue.active;
                    final HashSet snapshot = new HashSet(active);
                    ((HashSet)requestQueue.pending).remove(requestEntry);
                    ((HashSet)requestQueue.active).add(requestEntry);
                    final RequestState state = requestEntry.state;
                    PairHolder holder;
                    // Unless the entry's policy reports itself persistent, its key is removed from
                    // byKey; a null state, holder or key leaves the map unchanged.
                    if (state == null || (holder = state.holder) == null || !((RequestPolicy)holder.second).isPersistent()) {
                        final RequestState currentState = requestEntry.state;
                        if ((currentState != null ? currentState.key() : null) != null) {
                            final HashMap byKey = (HashMap)requestQueue.byKey;
                            final RequestState keyedState = requestEntry.state;
                            byKey.remove(keyedState != null ? keyedState.key() : null);
                        }
                    }
                    // The new entry is refreshed first and then each entry that was active
                    // earlier, all while the queue's lock is held.
                    requestQueue.refresh(requestEntry);
                    for (final RequestEntry entry : (HashSet<RequestEntry>)snapshot) {
                        requestQueue.refresh(entry);
                    }
                }
                return;
            }
            case 2: {
                final RequestEntry requestEntry2 = (RequestEntry)this.target;
                requestEntry2.getClass();
                final RequestState state = (RequestState)this.argument;
                // beforeApply runs while the entry still holds its old state, and onStateApplied
                // runs after the new state is stored.
                state.beforeApply.run();
                requestEntry2.state = state;
                requestEntry2.onStateApplied.run();
                return;
            }
            case 1: {
                JavaScriptChannel.a((JavaScriptChannel)this.target, (String)this.argument);
                return;
            }
            case 0: {
                JobInfoSchedulerService.a((JobInfoSchedulerService)this.target, (JobParameters)this.argument);
                return;
            }
        }
    }
}
