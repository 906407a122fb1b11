package app.drive;

import androidx.lifecycle.MutableLiveData;

import com.google.api.client.googleapis.media.MediaHttpUploader;
import com.google.api.client.googleapis.media.MediaHttpUploaderProgressListener;
import com.zenvevia.restore.model.ProgressType;
import com.zenvevia.restore.model.ProgressUpdate;

import java.io.IOException;

/**
 * Posts a resumable upload's progress as bytes sent of the file's length: WORKING while chunks go
 * out, SUCCESS once the last one is in. Kind 0 is FileUploadTask's listener.
 */
public final class ProgressListener implements MediaHttpUploaderProgressListener {
    public final MutableLiveData<ProgressUpdate> progressLiveData;
    public final int kind;

    public ProgressListener(MutableLiveData<ProgressUpdate> progressLiveData, int kind) {
        this.progressLiveData = progressLiveData;
        this.kind = kind;
    }

    @Override
    public final void progressChanged(MediaHttpUploader uploader) throws IOException {
        long total = uploader.getMediaContent().getLength();
        switch (FileUploadTask.WhenMappings.$EnumSwitchMapping$0[uploader.getUploadState().ordinal()]) {
            case 1:
                this.progressLiveData.postValue(new ProgressUpdate(ProgressType.SUCCESS, (double) total, total));
                return;
            case 2:
                this.progressLiveData.postValue(new ProgressUpdate(ProgressType.WORKING, (double) uploader.getNumBytesUploaded(), total));
                return;
            default:
        }
    }
}
