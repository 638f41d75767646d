/*
 * Adapts one stored object to many SDK and player callback interfaces. The constructor keeps a
 * target and a kind. Each callback casts the target to the type it needs and passes it, with the
 * callback's own arguments, to a static or instance method of that type. Most callbacks ignore
 * kind, so an instance only works for the callback whose target type it was built with; a
 * mismatched target throws ClassCastException when that callback fires. Only invoke,
 * onActivityResult and onImpression branch on kind to pick among several forwarding paths.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.view.Display;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.MapDataActivity;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.fragment.PlayerFragment;
import com.yandex.mobile.ads.impl.nf1;
import com.yandex.mobile.ads.impl.qj;

import expression.VariableResolver;
import io.bidmachine.media3.common.AudioAttributes;
import io.bidmachine.media3.common.DeviceInfo;
import io.bidmachine.media3.common.FlagSet;
import io.bidmachine.media3.common.Metadata;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.TrackSelectionParameters;
import io.bidmachine.media3.common.Tracks;
import io.bidmachine.media3.common.VideoSize;
import io.bidmachine.media3.common.text.CueGroup;
import io.bidmachine.media3.common.util.Consumer;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.datasource.cache.CacheWriter;
import io.bidmachine.media3.decoder.DecoderOutputBuffer;
import io.bidmachine.media3.exoplayer.analytics.PlayerId;
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener;
import io.bidmachine.media3.exoplayer.offline.DownloadManager;
import io.bidmachine.media3.exoplayer.offline.ProgressiveDownloader;
import io.bidmachine.media3.exoplayer.scheduler.RequirementsWatcher;
import io.bidmachine.media3.exoplayer.source.ProgressiveMediaExtractor;
import io.bidmachine.media3.exoplayer.source.ProgressiveMediaSource;
import io.bidmachine.media3.exoplayer.trackselection.ExoTrackSelection;
import io.bidmachine.media3.exoplayer.trackselection.RandomTrackSelection;
import io.bidmachine.media3.exoplayer.trackselection.TrackSelectionUtil;
import io.bidmachine.media3.exoplayer.video.VideoFrameReleaseHelper;
import io.bidmachine.media3.exoplayer.video.VideoFrameReleaseHelper$DisplayHelper$Listener;
import io.bidmachine.media3.extractor.BinarySearchSeeker;
import io.bidmachine.media3.extractor.ExtractorsFactory;
import io.bidmachine.media3.extractor.FlacStreamMetadata;

import java.util.List;

import lookup.VariableProvider;
import net.pubnative.lite.sdk.HyBid;
import net.pubnative.lite.sdk.TopicManager;
import net.pubnative.lite.sdk.api.RequestManager;
import net.pubnative.lite.sdk.db.OnDatabaseResetListener;
import net.pubnative.lite.sdk.models.AdRequest;
import net.pubnative.lite.sdk.models.AdRequestFactory;
import net.pubnative.lite.sdk.provider.TopicProvider;
import net.pubnative.lite.sdk.utils.HyBidAdvertisingId;
import kotlin.jvm.internal.Intrinsics;
import text.StringUtils;
import variable.Variable;

public final class OguryClickHandler implements ActivityResultCallback, nf1.b_2, qj.a_2, com.vungle.ads.internal.d0_2, OnSuccessListener, VariableProvider, ListenerSet.IterationFinishedEvent, ListenerSet.Event, Consumer, RequirementsWatcher.Listener, CacheWriter.ProgressListener, ProgressiveMediaExtractor.Factory, TrackSelectionUtil.AdaptiveTrackSelectionFactory, VideoFrameReleaseHelper$DisplayHelper$Listener, BinarySearchSeeker.SeekTimestampConverter, DecoderOutputBuffer.Owner, HyBidAdvertisingId.Listener, OnDatabaseResetListener, TopicProvider.Callback, AdRequestFactory.Callback {
    /**
     * Chooses the forwarding branch in the callbacks that switch on it; a value matched by no case
     * falls to that switch's default branch.
     */
    public final int kind;
    /**
     * Receiver handed to the forwarded call; its runtime type must match the cast made by
     * whichever callback will fire.
     */
    public final Object target;

    public OguryClickHandler(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void a(long requestLength, long bytesCached, long newBytesCached) {
        // The three byte counts are passed through unchanged and in the same order.
        com.monetization.ads.exo.offline.e.a((com.monetization.ads.exo.offline.e) this.target, requestLength, bytesCached, newBytesCached);
    }

    @Override
    public final void accept(Object obj) {
        // Unlike most callbacks here, the target is the exception and the callback argument is the
        // dispatcher it is delivered to.
        io.bidmachine.media3.exoplayer.drm.e.b((Exception) this.target, (DrmSessionEventListener.EventDispatcher) obj);
    }

    @Override
    public final ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        // The target must be the RandomTrackSelection.Factory; the selection built for the
        // definition is returned as is.
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) this.target, definition);
    }

    @Override
    public final ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        // The target is the ExtractorsFactory that supplies extractors for the media source,
        // paired here with the given player id.
        return ProgressiveMediaSource.Factory.a((ExtractorsFactory) this.target, playerId);
    }

    @Override
    public final Object get(String str) {
        VariableResolver resolver = (VariableResolver) this.target;
        // Intrinsics throws NullPointerException naming the parameter when the resolver or the
        // name is null, so a bad call fails before the lookup.
        Intrinsics.checkNotNullParameter(resolver, "this$0");
        Intrinsics.checkNotNullParameter(str, "variableName");
        // The lookup goes through the resolver's variableSource by exact name.
        Variable variable = resolver.variableSource.findVariable(str);
        if (variable != null) {
            return variable.getValue();
        }
        // Null is returned both for an unknown name and for a variable whose value is null, so
        // callers cannot tell the two apart.
        return null;
    }

    @Override
    public final void invoke(Object obj) {
        // Each case casts the target to a different payload and delivers it to the listener passed
        // in obj. For example, kind 12 expects an AudioAttributes target, so an instance built
        // with kind 12 and a VideoSize target throws ClassCastException here.
        switch (this.kind) {
            case 10:
                SimpleBasePlayer.v((Tracks) this.target, (Player.Listener) obj);
                break;
            case 11:
                io.bidmachine.media3.exoplayer.c0_2.o((TrackSelectionParameters) this.target, (Player.Listener) obj);
                break;
            case 12:
                io.bidmachine.media3.exoplayer.c0_2.x((AudioAttributes) this.target, (Player.Listener) obj);
                break;
            case 13:
                io.bidmachine.media3.exoplayer.z_2.c((CueGroup) this.target, (Player.Listener) obj);
                break;
            case 14:
                io.bidmachine.media3.exoplayer.z_2.d((VideoSize) this.target, (Player.Listener) obj);
                break;
            case 15:
                io.bidmachine.media3.exoplayer.z_2.g((DeviceInfo) this.target, (Player.Listener) obj);
                break;
            case 16:
                io.bidmachine.media3.exoplayer.z_2.b((io.bidmachine.media3.exoplayer.z_2) this.target, (Player.Listener) obj);
                break;
            // Every kind outside 10 to 16, including 0, treats the target as Metadata.
            default:
                io.bidmachine.media3.exoplayer.z_2.h((Metadata) this.target, (Player.Listener) obj);
                break;
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Kind 0, the map location picker, is now app.ui.MapSearchResultCallback and kind 1, the photo gallery, app.screens.GalleryDeleteResultCallback. Every other kind is
        // handled as a PlayerFragment delete result.
        switch (this.kind) {
            default:
                // The target must be the PlayerFragment, and obj must be the ActivityResult
                // delivered for its launch.
                PlayerFragment.onDeleteResult((PlayerFragment) this.target, (ActivityResult) obj);
                break;
        }
    }

    @Override
    public final void onDatabaseReset() {
        // The Application given at construction is passed on unchanged each time the database
        // reset fires.
        HyBid.b((Application) this.target);
    }

    @Override
    public final void onDefaultDisplayChanged(Display display) {
        // Each default display change is forwarded with the new Display to the release helper held
        // as target.
        VideoFrameReleaseHelper.a((VideoFrameReleaseHelper) this.target, display);
    }

    @Override
    public final void onHyBidAdvertisingIdFinish(String str, Boolean bool) {
        // The Boolean stays boxed, so a null flag reaches the delegate as null instead of failing
        // on unboxing here.
        net.pubnative.lite.sdk.DeviceInfo.a((net.pubnative.lite.sdk.DeviceInfo) this.target, str, bool);
    }

    @Override
    public final void onImpression(View view) {
        // Kind 5 routes to one ad type and every other kind to another; the target must match the
        // type of its branch.
        switch (this.kind) {
            case 5:
                com.vungle.ads.a0_2.a((com.vungle.ads.a0_2) this.target, view);
                break;
            default:
                com.vungle.ads.b1_2.d((com.vungle.ads.b1_2) this.target, view);
                break;
        }
    }

    @Override
    public final void onProgress(long requestLength, long bytesCached, long newBytesCached) {
        // Download progress is forwarded with the byte counts unchanged and in the same order.
        ProgressiveDownloader.a((ProgressiveDownloader) this.target, requestLength, bytesCached, newBytesCached);
    }

    @Override
    public final void onRequestCreated(AdRequest adRequest) {
        // Each created request is handed to the RequestManager held as target.
        RequestManager.a((RequestManager) this.target, adRequest);
    }

    @Override
    public final void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int notMetRequirements) {
        // The watcher and its bit mask of unmet requirements are passed to the DownloadManager
        // unchanged.
        DownloadManager.b((DownloadManager) this.target, requirementsWatcher, notMetRequirements);
    }

    @Override
    public final void onResult(List list) {
        // The topics list is passed to the TopicManager as received, without copying or checking.
        TopicManager.a((TopicManager) this.target, list);
    }

    @Override
    public final void onSuccess(Object obj) {
        // The success result is cast to AppSetIdInfo, so the task must produce that type.
        com.vungle.ads.internal.platform.b_2.b((com.vungle.ads.internal.platform.b_2) this.target, (AppSetIdInfo) obj);
    }

    /**
     * The buffer is downcast to the decoder's concrete buffer class, so releasing a buffer of any
     * other type throws ClassCastException.
     */
    @Override
    public final void releaseOutputBuffer(DecoderOutputBuffer decoderOutputBuffer) {
        ((io.bidmachine.media3.extractor.text.cea.i_2) this.target).releaseOutputBuffer((io.bidmachine.media3.extractor.text.cea.h) decoderOutputBuffer);
    }

    @Override
    public final long timeUsToTargetTime(long timeUs) {
        // Converts a seek time in microseconds to a sample number from the stream metadata, so the
        // binary search compares sample positions rather than times.
        return ((FlacStreamMetadata) this.target).getSampleNumber(timeUs);
    }

    @Override
    public final void a(nf1 source, int state) {
        // The source and its new state are passed to the target unchanged.
        com.monetization.ads.exo.offline.c_2.b((com.monetization.ads.exo.offline.c_2) this.target, source, state);
    }

    @Override // io.bidmachine.media3.common.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object listener, FlagSet flags) {
        // Runs after an iteration of listener events, with the flags of the events raised in it,
        // and passes the listener and the flags to the player held as target.
        SimpleBasePlayer.Y((SimpleBasePlayer) this.target, (Player.Listener) listener, flags);
    }
}
