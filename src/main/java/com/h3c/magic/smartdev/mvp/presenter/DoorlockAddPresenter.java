/*
 * Drives adding door locks over Wi-Fi: startAdd fetches a join token, then runs on the executor
 * both a UDP receiver waiting for locks to answer and an AirKiss broadcast that carries the Wi-Fi
 * name and key in packet lengths. When a lock answers, broadcasting stops, the token's cert and
 * server address go back to the lock as JSON, and the cloud is polled every 5 seconds until it
 * reports the lock bound with a name. The flags finished and stopped, shared by the main, handler
 * and pool threads, end the broadcast and the polling; stopAdd or the 60-second timeout sets both
 * and shuts the sockets. startAdd resets the per-session serial sets, so it must run before any
 * discovery.
 */
package com.h3c.magic.smartdev.mvp.presenter;

import android.os.Handler;
import android.text.TextUtils;

import com.h3c.app.net.util.GsonUtil;
import com.h3c.app.sdk.entity.BindedDeviceInfo;
import com.h3c.app.sdk.SDKManager;
import com.h3c.app.sdk.entity.door.DoorlockJointoken;
import com.h3c.magic.smartdev.airkiss.AirKissEncoder;
import com.h3c.magic.smartdev.airkiss.UDPSocketClient;
import com.h3c.magic.smartdev.airkiss.UDPSocketServer;
import com.h3c.magic.smartdev.mvp.contract.DoorlockAddContract;
import com.h3c.magic.smartdev.mvp.model.entity.DoorlockRegisterInfo;
import com.h3c.magic.smartdev.mvp.model.entity.DoorlockServerInfo;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

public class DoorlockAddPresenter extends BasePresenter<DoorlockAddContract.Model, DoorlockAddContract.View> {
    /**
     * Passed to each ErrorHandleSubscriber here; the polling subscriber overrides onError, so only
     * token errors reach it.
     */
    RxErrorHandler errorHandler;

    /**
     * Created with no Looper argument, so it posts to the thread that builds the presenter;
     * timeoutTask runs there 60 s after startAdd.
     */
    public Handler handler = new Handler();

    /**
     * Each discovery stops the previous client before replacing it; the stop paths copy the field
     * to a local before the null check because pool threads reassign it.
     */
    UDPSocketClient udpClient;
    /**
     * Built in the constructor and rebuilt in startAdd when it is null or its closed flag is set.
     */
    UDPSocketServer udpServer;
    /**
     * Read by the AirKiss loops before each packet and phase; setting it true on discovery,
     * stopAdd or timeout ends the broadcast at the next check.
     */
    AtomicBoolean finished = new AtomicBoolean(false);
    /**
     * Serials already reported through addSuccess; a non-null entry ends that serial's polling and
     * blocks a second report.
     */
    Map<String, Boolean> addedSns = new HashMap<>();
    /**
     * Five pool threads run the receiver, the broadcast, each discovery's reply sender and the
     * socket shutdown, keeping that network work off the main thread.
     */
    Executor executor = Executors.newFixedThreadPool(5);
    /**
     * Serials whose polling has started, so repeated answers from one lock start only one poll.
     */
    Set<String> discoveredSns = new HashSet<>();
    /**
     * Checked by the poll's retry and repeat handlers; once true, a failing poll ends and a
     * completed poll is not run again.
     */
    boolean stopped;

    /**
     * Fires 60 s after startAdd unless stopAdd removes it, and does the same as stopAdd apart from
     * the removeCallbacks call.
     */
    public Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            mRootView.stop();
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // Thread priority stays on the pooled thread for whatever task it runs next,
                    // which is why every task here sets its own priority first.
                    Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
                    UDPSocketClient client = udpClient;
                    if (client != null) {
                        client.stop();
                    }
                    UDPSocketServer server = udpServer;
                    if (server != null) {
                        server.interrupt();
                    }
                }
            });
            // Set after the shutdown is queued; the AirKiss loop sees it at its next check, and no
            // poll is rescheduled once stopped is true.
            finished.set(true);
            stopped = true;

        }
    };

    /**
     * Called by the server for each lock answer; addressIn and port are where the register payload
     * is sent back.
     */
    public interface IDoorlockDiscoverListener {
        void onDiscover(String sn, InetAddress addressIn, int port);
    }

    /**
     * 停止添加
     */
    public void stopAdd() {
        Timber.i("---xyz  --stopAdd--");
        // Cancels the pending timeout so it cannot fire into a later session started within the 60
        // s.
        handler.removeCallbacks(timeoutTask);
        mRootView.stop();
        finished.set(true);
        stopped = true;
        // Socket shutdown runs on the pool, not on the calling thread.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
                UDPSocketClient client = udpClient;
                if (client != null) {
                    client.stop();
                }
                UDPSocketServer server = udpServer;
                if (server != null) {
                    server.interrupt();
                }
            }
        });
    }

    public DoorlockAddPresenter(DoorlockAddContract.Model model, DoorlockAddContract.View rootView) {
        super(model, rootView);
        // The answer port comes from config, 19667 by default; a non-numeric value makes parseInt
        // throw here.
        udpServer = new UDPSocketServer(Integer.parseInt(SDKManager.getConfig("doorlockAnswerPort", "19667")), 60000, mRootView.getActivity());
    }

    /**
     * 发送airkiss广播(需要不断保持广播).
     *
     * @param wifiName WiFi 名称.
     * @param key      密码.
     */
    final synchronized void sendAirKiss(String wifiName, String key) {

        // synchronized on the presenter, so a second broadcast waits for the first to end; a null
        // key becomes empty, while a null wifiName throws before the try block is entered.
        key = (key == null ? "" : key);
        AirKissEncoder encoder = new AirKissEncoder(new String(wifiName), new String(key));
        DatagramSocket socket = null;
        try {

            // The four encoded arrays are used as packet lengths; each packet is a zero-filled
            // buffer of that length, so only its length carries data.
            int[] seq = encoder.buildSyncSequence();
            int[] ssiLen = encoder.buildSsidHeader();
            int[] passwordLen = encoder.buildPasswordHeader();
            int[] datalen = encoder.encode();
            // sent to the broadcast address unless a setting names another (as the router search does)
            InetAddress airkissAddress = InetAddress.getByName(SDKManager.getConfig("airkissAddr", "255.255.255.255"));
            int airkissPort = Integer.parseInt(SDKManager.getConfig("airkissPort", "10000"));
            socket = new DatagramSocket();
            socket.setBroadcast(true);
            // Up to 10 rounds, each sending preamble, SSID header, password header and data, with
            // finished checked between packets and phases.
            for (int j = 0; j < 10 && !finished.get(); j++) {
                // time1 marks the round start; both the 2000 ms preamble cap and the 6000 ms data
                // cap are measured from it.
                long time1 = System.currentTimeMillis();

                int qiansize = 0;
                // Repeats the whole sequence until 400 packets or 2 s. The 50 ms pause comes only
                // when the running total is a multiple of 24; for example, a 4-entry sequence
                // pauses after every sixth pass and stops after 100 passes.
                do {
                    Timber.i("---xyz  ---开始前导域1111-");
                    for (int i = 0; i < seq.length && !finished.get(); i++) {
                        byte[] buf = new byte[seq[i]];
                        DatagramPacket pkg = new DatagramPacket(buf, seq[i], airkissAddress, airkissPort);
                        socket.send(pkg);
                        qiansize++;
                    }
                    if (qiansize % 24 == 0) {
                        Thread.sleep(50);
                    }
                } while (qiansize < 400 && (System.currentTimeMillis() - time1) < 2000 && !finished.get());

                Timber.i("---xyz  --qiansize=" + qiansize);
                Thread.sleep(500);

                Timber.i("---xyz  ---开始魔数-");
                // count-- runs the body 20 times with count from 19 down to 0, pausing 200 ms at
                // 15, 10, 5 and 0, so this phase adds 800 ms of sleep plus the 200 ms after it.
                int count = 20;
                while (count-- > 0 && !finished.get()) {
                    for (int x = 0; x < ssiLen.length; x++) {
                        byte[] buf = new byte[ssiLen[x]];
                        DatagramPacket pkg = new DatagramPacket(buf, ssiLen[x], airkissAddress, airkissPort);
                        socket.send(pkg);
                    }
                    if (count % 5 == 0) {
                        Thread.sleep(200);
                    }
                }
                Thread.sleep(200);


                Timber.i("---xyz  ---开始prifix111-");
                // Same 20-pass pattern with four 200 ms pauses, for the password header.
                count = 20;
                while (count-- > 0 && !finished.get()) {
                    for (int x = 0; x < passwordLen.length; x++) {
                        byte[] buf = new byte[passwordLen[x]];
                        DatagramPacket pkg = new DatagramPacket(buf, passwordLen[x], airkissAddress, airkissPort);
                        socket.send(pkg);
                    }
                    if (count % 5 == 0) {
                        Thread.sleep(200);
                    }
                }
                Thread.sleep(200);
                Timber.i("---xyz  ---开始数据-");
                int datasize = 0;
                // Pauses 200 ms before every twelfth packet, starting with i = 0 of each pass, and
                // ends at 285 packets or 6000 ms from round start. The earlier phases can take
                // about 4.5 s of that budget, but the time check comes after each pass, so at
                // least one full data pass is always sent.
                do {
                    Timber.i("---xyz  ---开始数据1111-" + datalen.length);
                    for (int i = 0; i < datalen.length && !finished.get(); i++) {
                        byte[] buf = new byte[datalen[i]];
                        DatagramPacket pkg = new DatagramPacket(buf, datalen[i], airkissAddress, airkissPort);
                        socket.send(pkg);
                        if (i % 12 == 0) {
                            Thread.sleep(200);
                        }
                        datasize++;
                    }
                } while (datasize < 285 && (System.currentTimeMillis() - time1) < 6000 && !finished.get());

                Timber.i("---xyz  --datasize=" + datasize);
                Thread.sleep(500 * 1);

            }
        } catch (Exception e) {
            Timber.i("---xyz  --Exception--" + e.getMessage());
            e.printStackTrace();
        } finally {
            Timber.i("---xyz  --finally--");
            // Runs on every exit, including when finished cuts a round short or a send throws.
            if (socket != null) {
                try {
                    socket.close();
                    socket.disconnect();
                } catch (Exception e) {
                    // 忽略关闭异常
                }
            }
        }
    }


    public void startAdd(String gwSn, String wifiName, String key) {
        // Resets session state; because the sets are cleared, serials found in an earlier session
        // are polled and reported again.
        finished.set(false);
        stopped = false;
        addedSns.clear();
        discoveredSns.clear();
        // The timeout is armed before the token request, so the token fetch counts toward the 60
        // s.
        handler.postDelayed(timeoutTask, 60000);
        // Token fetched on io and delivered on main; binding until STOP disposes the request if
        // the screen stops first.
        mModel.getToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<DoorlockJointoken>(errorHandler) {
                    @Override
                    public void onNext(DoorlockJointoken jointoken) {
                        // Receiver and broadcast run in parallel on two pool threads, with the
                        // receiver queued first.
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
                                Timber.i("-----开启udp 接收设备发出的消息 prior=" + Thread.currentThread().getPriority());
                                // Reuses the existing server unless it is null or closed.
                                if (udpServer == null || udpServer.closed) {
                                    udpServer = new UDPSocketServer(Integer.parseInt(SDKManager.getConfig("doorlockAnswerPort", "19667")), 60000, mRootView.getActivity());
                                }
                                udpServer.receiveDiscoveries(new IDoorlockDiscoverListener() {
                                    @Override
                                    public void onDiscover(String sn, InetAddress addressIn, int port) {
                                        Timber.i("--UDPSocketClient---收到设备");
                                        // The first answer halts AirKiss; later answers still
                                        // replace the reply sender below.
                                        finished.set(true);
                                        executor.execute(new Runnable() {
                                            @Override
                                            public void run() {
                                                Thread.currentThread().setPriority(Thread.NORM_PRIORITY);
                                                // Built afresh for each answer: the cert token, plus
                                                // the token's domain and port as server info,
                                                // serialized to JSON with Gson.
                                                DoorlockRegisterInfo info = new DoorlockRegisterInfo();
                                                info.setCertToken(jointoken.getCertToken());
                                                DoorlockServerInfo serverInfo = new DoorlockServerInfo();
                                                serverInfo.setHost(jointoken.getDomain());
                                                serverInfo.setPort(jointoken.getPort());
                                                info.setServerInfo(serverInfo);
                                                String fromJson = GsonUtil.getInstance().toJson(info);
                                                Timber.i("-----开启udp 发送 云平台信息");
                                                // Stopping the old client makes the newest answer's
                                                // address replace the previous target.
                                                UDPSocketClient client = udpClient;
                                                if (client != null) {
                                                    client.stop();
                                                }
                                                udpClient = new UDPSocketClient();
                                                // getBytes uses the platform default charset, UTF-8
                                                // on Android; 500 is passed as the period argument.
                                                udpClient.sendPeriodically(fromJson.getBytes(), addressIn, port, 500);
                                            }
                                        });
                                        // Starts polling once per serial per session, however
                                        // often the lock answers.
                                        if (!discoveredSns.contains(sn)) {
                                            discoveredSns.add(sn);
                                            pollBindedDevice(sn);
                                        }
                                    }
                                });
                                Timber.i("-----结束接收设备发出的消息 ");
                            }
                        });

                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                Thread.currentThread().setPriority(Thread.NORM_PRIORITY);
                                Timber.i("-----开启airkiss prior=" + Thread.currentThread().getPriority());
                                sendAirKiss(wifiName, key);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super passes the error to errorHandler; the view is then told the token
                        // fetch failed, while the timeout armed earlier still fires.
                        super.onError(t);
                        mRootView.getTokenFail();
                    }
                });
    }

    /**
     * Polls the cloud for sn's binding every 5 s until it reports a non-empty gateway name, then
     * reports success once. The retry and repeat handlers read stopped and addedSns on the main
     * thread, because errors and completions reach them after observeOn.
     */
    final void pollBindedDevice(String sn) {
        mModel.queryBindedDevice(sn)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Observable<Throwable> throwableObservable) throws Exception {
                        return throwableObservable.flatMap(new Function<Throwable, ObservableSource<?>>() {
                            @Override
                            public ObservableSource<?> apply(Throwable throwable) throws Exception {
                                // Stopped or already added: pass the error on, which ends the
                                // chain in the empty onError; otherwise subscribe again after 5 s.
                                if (stopped || addedSns.get(sn) != null) {
                                    return Observable.error(throwable);
                                }
                                return Observable.timer(5, TimeUnit.SECONDS);
                            }
                        });
                    }
                })
                .repeatWhen(new Function<Observable<Object>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Observable<Object> objectObservable) throws Exception {
                        return objectObservable.flatMap(new Function<Object, ObservableSource<?>>() {
                            @Override
                            public ObservableSource<?> apply(Object o) throws Exception {
                                // never() halts resubscription without completing, so the
                                // subscription lasts until the STOP binding disposes it.
                                if (stopped || addedSns.get(sn) != null) {
                                    return Observable.never();
                                }
                                return Observable.timer(5, TimeUnit.SECONDS);
                            }
                        });
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<BindedDeviceInfo>(errorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // 轮询出错时不做处理
                    }

                    @Override
                    public void onNext(BindedDeviceInfo bindedDeviceInfo) {
                        Timber.i("onNext   gwsn= " + bindedDeviceInfo.getGwSn());
                        // An empty gwName means not bound yet: nothing is reported and completion
                        // triggers another query 5 s later. For example, replies with names "", ""
                        // and then "Door" report success on the third query, about 10 s after the
                        // first.
                        if (addedSns.get(sn) == null && !TextUtils.isEmpty(bindedDeviceInfo.getGwName())) {
                            mRootView.addSuccess(sn, bindedDeviceInfo.getGwName());
                            addedSns.put(sn, true);
                        }
                    }
                });
    }
}
