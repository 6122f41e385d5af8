// Stands in for the live TV stream server: GET /live/<channel id> answers with a never-ending PCM WAV
// (a tone made on the fly, chunked, no length), as a live stream never ends. The channel ids are the
// ones in the app config's networks; any other id is a 404.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

final class LiveStream {
    private static final int RATE = 8000;

    private LiveStream() {
    }

    static boolean knows(JsonObject config, String channelId) {
        synchronized (config) {
            for (JsonElement n : config.getAsJsonArray("networks")) {
                for (JsonElement c : n.getAsJsonObject().getAsJsonArray("channels")) {
                    if (c.getAsJsonObject().get("id").getAsString().equals(channelId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** Writes until the client goes away (the write then fails) or the server stops. */
    static void send(HttpExchange exchange) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "audio/wav");
        exchange.sendResponseHeaders(200, 0);
        OutputStream out = exchange.getResponseBody();
        // The header claims the largest data size, so the player sees a stream that goes on.
        int dataSize = Integer.MAX_VALUE - 64;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(dataSize + 36).put("WAVE".getBytes()).put("fmt ".getBytes())
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE * 2)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(dataSize);
        out.write(header.array());
        ByteBuffer second = ByteBuffer.allocate(RATE * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < RATE; i++) {
            second.putShort((short) (4000 * Math.sin(2 * Math.PI * 440 * i / RATE)));
        }
        try {
            while (!Thread.currentThread().isInterrupted()) {
                out.write(second.array());
                out.flush();
            }
        } catch (IOException clientGone) {
            // The player closed the connection: the stream ends here.
        }
    }
}
