package garvidor.companyapp.training.Component;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * Request body that sends an image file in chunks and reports the percent sent after each chunk.
 * onFinish follows the last chunk; onError is called when reading or sending fails, and the
 * exception is then passed on to OkHttp.
 */
public class ProgressRequestBody extends RequestBody {

    private static final int CHUNK_SIZE = 2048;

    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);

        void onError();

        void onFinish();
    }

    private final File file;
    private final UploadCallbacks listener;

    public ProgressRequestBody(File file, UploadCallbacks listener) {
        this.file = file;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("image/*");
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = file.length();
        byte[] buffer = new byte[CHUNK_SIZE];
        long uploaded = 0;
        try (FileInputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                uploaded += read;
                listener.onProgressUpdate(fileLength == 0 ? 100 : (int) (100 * uploaded / fileLength));
            }
        } catch (IOException e) {
            listener.onError();
            throw e;
        }
        listener.onFinish();
    }
}
