/*
 * One class serves three callback interfaces by keeping three untyped slots and casting them
 * differently in each method. apply reads grouped dropped-event rows from a cursor, adds the last
 * metrics upload state and the storage size, and returns an immutable snapshot. onSuccess builds
 * and sends a message whose event type is mapped through a static table. onResponse decodes a JSON
 * reply into a story item's content before passing it to the API client's handler.
 */
package app.animation;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.product.Story2;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.internal.Intrinsics;
import go.x_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class TaskCallback implements p5.q_2.b_2, uf.p.a_2,
    OnSuccessListener {
    /**
     * The meaning of the three slots depends on which callback the instance was built for; calling
     * another method casts them to the wrong types and fails with ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskCallback(Object obj, Object obj2, Object obj3) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object apply(Object obj) {
        uf.p store = (uf.p) this.first;
        Map droppedEventsByTarget = (Map) this.second;
        qf.a_2.a_3 snapshotBuilder = (qf.a_2.a_3) this.third;
        Cursor cursor = (Cursor) obj;
        kf.b_2 encoding = uf.p.r;
        store.getClass();
        while (cursor.moveToNext()) {
            String string = cursor.getString(0);
            int i = cursor.getInt(1);
            qf.c_2.a_2 valueOf = qf.c_2.a_2.REASON_UNKNOWN;
            // Code 0 and unmatched codes both become REASON_UNKNOWN, but only unmatched ones such
            // as 9 are logged.
            if (i != 0) {
                if (i == 1) {
                    valueOf = qf.c_2.a_2.MESSAGE_TOO_OLD;
                } else if (i == 2) {
                    valueOf = qf.c_2.a_2.CACHE_FULL;
                } else if (i == 3) {
                    valueOf = qf.c_2.a_2.PAYLOAD_TOO_BIG;
                } else if (i == 4) {
                    valueOf = qf.c_2.a_2.MAX_RETRIES_REACHED;
                } else if (i == 5) {
                    valueOf = qf.c_2.a_2.INVALID_PAYLOD;
                } else if (i != 6) {
                    rf.a_2.a("SQLiteEventStore", "%d is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", i);
                } else {
                    valueOf = qf.c_2.a_2.SERVER_ERROR;
                }
            }
            long j = cursor.getLong(2);
            // The first row for a name creates its list; later rows with the same name append to
            // it.
            if (!droppedEventsByTarget.containsKey(string)) {
                droppedEventsByTarget.put(string, new ArrayList());
            }
            ((List) droppedEventsByTarget.get(string)).add(new qf.c_2(j, valueOf));
        }
        // Each name yields one metrics entry with a read-only view of its list, added in the map's
        // iteration order.
        for (Map.Entry entry : (Set<Map.Entry>) droppedEventsByTarget.entrySet()) {
            int i2 = qf.d_2.c;
            new ArrayList();
            qf.d_2 metrics = new qf.d_2((String) entry.getKey(), Collections.unmodifiableList((List) entry.getValue()));
            snapshotBuilder.b.add(metrics);
        }
        // The current time is read before the transaction and handed to the row reader for the
        // upload-state query.
        long currentTime = store.n.a();
        SQLiteDatabase database = store.e();
        // endTransaction sits in finally so a failed read still closes the transaction; it is
        // marked successful only when the read returns.
        database.beginTransaction();
        qf.f lastUpload;
        try {
            lastUpload = (qf.f) uf.p.u(database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]), new uf.o_2(currentTime));
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        snapshotBuilder.a = lastUpload;
        // Storage size is the page count times the page size
        qf.b_2 storageMetrics = new qf.b_2(new qf.e_2(store.g() * store.e().compileStatement("PRAGMA page_size").simpleQueryForLong(), uf.e_2.a.b));
        snapshotBuilder.c = storageMetrics;
        snapshotBuilder.d = store.q.get();
        // The list is wrapped read-only so callers of the snapshot cannot change it.
        return new qf.a_2(snapshotBuilder.a, Collections.unmodifiableList(snapshotBuilder.b), snapshotBuilder.c, snapshotBuilder.d);
    }

    @Override
    public final void onSuccess(Object obj) {
        rj.f0_2 client = (rj.f0_2) this.first;
        vj.i_2 message = (vj.i_2) this.second;
        hj.n_2.b_2 eventType = (hj.n_2.b_2) this.third;
        String str = (String) obj;
        HashMap hashMap = rj.f0_2.h;
        client.getClass();
        hj.x_2 mappedType = (hj.x_2) rj.f0_2.h.get(eventType);
        com.google.protobuf.w_2.a_2 builder = client.a(message, str);
        builder.k();
        hj.a_2.D((hj.a_2) builder.n, mappedType);
        ((q0.b_2) client.a).b(((hj.a_2) builder.i()).c());
    }

    @Override
    public final void onResponse(Object obj) {
        Story2 peltedorItem = (Story2) this.first;
        FitbitApiClient this$0 = (FitbitApiClient) this.second;
        String requestId = (String) this.third;
        JSONObject response = (JSONObject) obj;
        Intrinsics.checkNotNullParameter(peltedorItem, "$peltedorItem");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ep.a_2 json = x_2.h(JsonSettings.INSTANCE);
        FitbitApiClient.ApiCallback.Serializer serializer = FitbitApiClient.ApiCallback.Serializer.INSTANCE;
        String jSONObject = response.toString();
        Intrinsics.checkNotNullExpressionValue(jSONObject, "response.toString()");
        FitbitApiClient.ApiCallback decode = (FitbitApiClient.ApiCallback) json.b(serializer, jSONObject);
        peltedorItem.content.data = decode.result;
        this$0.handleResponse(peltedorItem, requestId);
    }
}
