/*
 * Defines storage for download records keyed by an int id. It holds FileDownloadModel entries with
 * their status, byte counts, file size, completion data and errors, along with ConnectionModel
 * rows for each download. Records are looked up, updated, removed and deleted by that id.
 * getAllModels returns an iterable list whose members can also be replaced, removed or retained,
 * and which has a finish call.
 */
package unnamed;

import com.liulishuo.filedownloader.model.ConnectionModel;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.List;

public interface DownloadStore {

    interface DownloadModelList extends Iterable<FileDownloadModel> {
        void finish();

        void replaceModel(int i, FileDownloadModel fileDownloadModel);

        void remove(FileDownloadModel fileDownloadModel);

        void retain(FileDownloadModel fileDownloadModel);
    }

    void deleteConnections(int i);

    void deleteEntry(int i);

    void deleteModel(int i);

    List<ConnectionModel> findConnections(int i);

    FileDownloadModel findModel(int i);

    void insert(FileDownloadModel fileDownloadModel);

    void insertConnection(ConnectionModel connectionModel);

    void insertConnectionRecord(int i, String str, long j, long j2, int i2);

    boolean remove(int i);

    void updateCompletion(int i, long j, String str, String str2);

    void updateErrorAt(int i, Throwable th, long j);

    void updateFileSize(int i, long j);

    void updateProgress(int i, int i2, long j);

    void updateSoFarBytes(int i, long j);

    void updateStatus(int i, int i2);

    void updateTotalBytes(int i, long j);

    DownloadModelList getAllModels();

    void clear();

    void onError(int i, Throwable th);
}
