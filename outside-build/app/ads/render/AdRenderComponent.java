/*
 * Builds and holds the object graph behind an ad rendering component. The constructor takes a d60
 * of shared dependencies, a wc0 of settings, a yf0 executor and several source objects. It creates
 * more than a hundred collaborators, handing each one objects built earlier, so the order of
 * statements is the order of dependencies. Some collaborators are wrapped with l52.b and stored as
 * u52. Others are grouped into s52 sets made from two lists, or into string-keyed maps built with
 * o52. The overriding accessors at the end either read a field directly or call d() on a chosen
 * u52 and cast the result, and createSession hands this component to each new e60.
 */
package app.ads.render;

import app.core.PlatformUtils;
import app.core.ResponseHandler;
import app.core.e0_2;
import java.util.List;

/**
 * Every field is public and final and is assigned exactly once, in the constructor. Fields typed
 * u52 hold the result of l52.b, and the rest hold instances built directly.
 */
public final class AdRenderComponent extends RenderComponentBase {
   public final AdRenderComponent self = this;
   /**
    * Read throughout the constructor through its short-named members such as g, h, k and c0, and
    * passed whole to every e60 that createSession builds.
    */
   public final d60 dependencies;
   /**
    * Only read in the constructor, to build scope, bannerProvider, interstitialProvider and other
    * settings-based objects, and in getSettings, which returns its b member.
    */
   public final wc0 settings;
   /**
    * Shared by most of the executor-based factories and by requesterProvider, and getConfig
    * returns its o member.
    */
   public final yf0 executor;
   /**
    * Built once from settings and passed to many collaborators below, so they all share this one
    * bd0 instance.
    */
   public final bd0 scope;
   public final u52 adLoader;
   public final u52 clock;
   public final u52 getSettings;
   public final mr0 mediaLoader;
   public final zq0 slotCache;
   public final u52 requestFactory;
   public final u52 bidProvider;
   public final u52 consentProvider;
   public final u52 rendererProvider;
   public final u52 eventBus;
   public final u52 fetchChain;
   public final u52 trackerProvider;
   public final u52 cookieProvider;
   public final u52 pingProvider;
   public final u52 contextProvider;
   public final u52 timerProvider;
   public final mu0 urlBuilder;
   public final u52 sessionProvider;
   public final u52 viewProvider;
   public final u52 bannerProvider;
   public final u52 optOutProvider;
   public final l70 serviceLocator;
   public final u52 interstitialProvider;
   public final u52 overlayProvider;
   public final u52 measurementProvider;
   public final s90 delegateRegistry;
   public final n52 clientContext;
   public final u52 viewBinder;
   public final u52 layoutProvider;
   public final u52 pageProvider;
   public final u52 pageLoader;
   public final u52 pageRouter;
   public final zh0 scheduler;
   public final eg0 dispatcher;
   public final u52 adapterProvider;
   public final lb0 listenerAdapter;
   public final yq0 cacheStore;
   public final u52 cacheProvider;
   public final u52 bufferProvider;
   public final m50 hookRegistry;
   public final u52 resolverProvider;
   public final u52 resolverCache;
   public final zc0 resolverFactory;
   public final o21 pipelineFactory;
   public final mx0 gateFactory;
   public final kb0 stateProvider;
   public final e5.h_2 callbackProvider;
   public final mj lifecycleProvider;
   public final uy reporterFactory;
   public final r70 trackingFactory;
   public final z70 tokenFactory;
   public final bc0 requestProvider;
   public final lb0 headerProvider;
   public final x70 eventFactory;
   public final fi0 metadataFactory;
   public final gc0 textProvider;
   public final u52 videoProvider;
   public final m50 videoFactory;
   public final mj audioFactory;
   public final dc0 measurementFactory;
   public final t70 networkFactory;
   public final t80 persistenceProvider;
   public final ua0 storageFactory;
   public final x70 configFactory;
   public final m80 pingFactory;
   public final u52 queueProvider;
   public final x41 fetchRouter;
   public final sc0 rendererHub;
   public final u52 webViewProvider;
   public final u52 webViewFactory;
   public final u52 requesterProvider;
   public final u52 sessionStateProvider;
   public final u52 resultProvider;
   public final u52 firstPartyConfigProvider;
   public final u52 firstPartyProvider;
   public final u52 rendererRegistry;
   public final qy0 rendererFacade;
   public final u52 listProvider;
   public final u52 chainProvider;
   public final n52 nullProvider;
   public final au0 policyProvider;
   public final gs0 routeProvider;
   public final u52 relayProvider;
   public final u52 transportProvider;
   public final u52 dispatchProvider;
   public final u52 bridgeProvider;
   public final u52 observerProvider;
   public final u52 rendererProviderChain;
   public final q80 deviceProvider;
   public final zf0 formatFactory;
   public final ub0 sinkProvider;
   public final ey signalFactory;
   public final q50 listenerFactory;
   public final yc0 sanitizerFactory;
   public final lb0 uriFactory;
   public final u52 appProvider;
   public final fc0 logFactory;
   public final d70 timeFactory;
   public final zf0 secondaryFormatFactory;
   public final tb0 resultSinkFactory;
   public final u52 bindingProvider;
   public final u80 listenerBridgeFactory;
   public final dg0 queueFactory;
   public final eg0 batchFactory;
   public final cg0 workerFactory;
   public final u52 fileProvider;
   public final u52 cacheKeyProvider;
   public final u52 pageRouteProvider;
   public final z90 loaderFactory;
   public final e5.e_2 poolFactory;
   public final ag0 retryFactory;
   public final u52 pendingProvider;
   public final u52 chainFactoryRef;
   public final bg0 flagFactory;
   public final hg0 emptyFactory;
   public final c70 limitFactory;
   public final u52 batchProvider;
   public final dg0 tickFactory;
   public final cg0 tokenProvider;

   /**
    * Because the fields are final, reading one with this. before its assignment line yields null
    * rather than a compile error. Any reordering must keep each assignment above every line that
    * reads it.
    */
   public AdRenderComponent(d60 dependencies, e0_2 requestContext, d.e_2 delegateSource, d.a_2 loaderSource, d.a_2 listenerSource, yf0 executor, wc0 settings, b1.l_2 overlayConfig, b91 clientInstance, h81 hostInstance) {
      this.dependencies = dependencies;
      this.settings = settings;
      this.executor = executor;
      this.scope = new bd0(settings);
      // The trailing integer given to a class differs between uses: e70 takes 5 here and 1, 4 and
      // 2 below. A copied construction line must keep its own number.
      this.adLoader = l52.b(new e70(dependencies.A, 5));
      this.clock = l52.b(t_2.n);
      this.getSettings = l52.b(
         new ko0(dependencies.u, dependencies.a0_3, this.scope, this.clock, wi.j, 0)
      );
      // Fetched once and then passed as the context argument to most of the collaborators below.
      d90 contextFactory = d.b_2.t;
      // Held as a plain mr0 rather than a u52, and passed later as the first argument of
      // rendererProviderChain.
      this.mediaLoader = new mr0(
         dependencies.N,
         dependencies.g,
         dependencies.h,
         this.scope,
         wi.j,
         this.adLoader,
         this.getSettings
      );
      this.slotCache = new zq0(dependencies.g);
      this.requestFactory = l52.b(d.e_2.q);
      // Reads slotCache and requestFactory, which are assigned on the two lines above. It then
      // feeds rendererSelector, viewBinder and firstPartyProvider.
      this.bidProvider = l52.b(
         new mi0(dependencies.g, this.slotCache, dependencies.h, androidx.activity.o.u, this.requestFactory, 1)
      );
      this.consentProvider = l52.b(t_2.l);
      this.rendererProvider = l52.b(d.e_2.o);
      // The o52 argument matches the number of d() calls chained after it here and in each later
      // map (2, 2, 7 and 4), and g() then builds the p52.
      p52 rendererMap = new o52(2)
         .d(fc1.SIGNALS, this.consentProvider)
         .d(fc1.RENDERER, this.rendererProvider)
         .g();
      // Pairs bidProvider with the two-entry map keyed by fc1.SIGNALS and fc1.RENDERER, and the
      // pair reaches eventBus.
      eo0 rendererSelector = new eo0(this.bidProvider, rendererMap);
      this.eventBus = l52.b(new gc0(contextFactory, rendererSelector, 1));
      // An s52 is made from two lists, single entries first and group entries second. In each such
      // pair in this constructor, the newList argument equals the number of add calls made on that
      // list afterwards.
      List fetchSteps = PlatformUtils.newList(2);
      List fetchStepGroups = PlatformUtils.newList(0);
      fetchSteps.add(f1.b_2.E);
      fetchSteps.add(d.b_2.r);
      s52 fetchSet = new s52(fetchSteps, fetchStepGroups);
      this.fetchChain = l52.b(new v80(this.getSettings, fetchSet, this.dependencies.o_2, 4));
      List trackerSteps = PlatformUtils.newList(1);
      List trackerStepGroups = PlatformUtils.newList(0);
      trackerSteps.add(androidx.activity.o.w);
      s52 trackerSet = new s52(trackerSteps, trackerStepGroups);
      // Built from requestFactory alone, while trackerSet goes with it into cookieProvider on the
      // next line.
      this.trackerProvider = l52.b(new ai0(this.requestFactory, 1));
      this.cookieProvider = l52.b(new m50(trackerSet, this.trackerProvider, 3));
      this.pingProvider = l52.b(new ey(this.fetchChain, contextFactory, this.cookieProvider, 1));
      this.contextProvider = l52.b(new gc0(this.dependencies.b0, this.dependencies.N, 3));
      // The pairing of listenerSource with contextProvider recurs below in scheduler,
      // listenerTracker, deviceProvider, signalFactory, logFactory, listenerBridgeFactory,
      // loaderFactory and listenerObserver, each a different class.
      w80 listenerWrapper = new w80(listenerSource, this.contextProvider);
      this.timerProvider = l52.b(wi.n);
      this.urlBuilder = new mu0(new ju0(this.dependencies.g), this.dependencies.n);
      ru0 urlResolver = new ru0(this.urlBuilder, this.dependencies.c0);
      xu0 timedResolver = new xu0(this.timerProvider, urlResolver);
      this.sessionProvider = l52.b(new ac0(timedResolver, contextFactory, 4));
      // The adds to these two lists are interleaved. Order matters only within each list:
      // pingProvider comes before sessionProvider, and eventBus comes before listenerWrapper.
      List listenerProviders = PlatformUtils.newList(2);
      List listenerGroups = PlatformUtils.newList(2);
      listenerGroups.add(this.eventBus);
      listenerProviders.add(this.pingProvider);
      listenerGroups.add(listenerWrapper);
      listenerProviders.add(this.sessionProvider);
      jc1 listenerSet = new jc1(new s52(listenerProviders, listenerGroups));
      // Takes the listener set built just above. The result is read by rendererHub, the four
      // renderers, rendererFacade and the routers, and by bufferProvider and webViewProvider.
      this.viewProvider = l52.b(new e5.h_2(contextFactory, this.dependencies.k, listenerSet, 6));
      p52 inspectorSettings = (new o52(2))
         .d(
            "setAppMeasurementNPA",
            new z70(
               this.dependencies.i0,
               0
            )
         )
         .d(
            "setInspectorServerData",
            new t70(
               this.dependencies.K,
               0
            )
         )
         .g();
      // Built from settings and dependencies.g. This is one of the most widely shared
      // collaborators, read by cacheStore, the hooks, rendererHub and the renderers.
      this.bannerProvider = l52.b(new x90(settings, dependencies.g, 1));
      e5.r_2 cookieSetter = new e5.r_2(this.bannerProvider, 1);
      this.optOutProvider = l52.b(new c70(1, dependencies.c0));
      // Holds seven handlers keyed by setting name. optOutProvider is stored both as a field and
      // as the value for contentUrlOptedOutSetting.
      p52 settingHandlers = (new o52(7))
         .d("setCookie", cookieSetter)
         .d(
            "setRenderInBrowser",
            new x70(
               this.dependencies.h0,
               0
            )
         )
         .d("contentUrlOptedOutSetting", this.optOutProvider)
         .d(
            "contentVerticalOptedOutSetting",
            new e70(
               this.dependencies.c0,
               1
            )
         )
         .d(
            "setAppMeasurementConsentConfig",
            new v70(
               dependencies.g,
               0
            )
         )
         .d(
            "setInspectorGesture",
            new r70(
               this.dependencies.K,
               0
            )
         )
         .d(
            "setTestMode",
            new d70(
               1,
               this.dependencies.K
            )
         )
         .g();
      // Joins the two-entry inspector map and the seven-entry handler map. The result is passed to
      // rendererProviderChain.
      this.serviceLocator = new l70(inspectorSettings, settingHandlers);
      my0 overlaySettings = new my0(this.dependencies.j0, this.dependencies.p, this.dependencies.S, this.dependencies.l);
      this.interstitialProvider = l52.b(new o50(settings, this.clock, 3));
      // Needs overlaySettings and interstitialProvider from the two lines above. It is later read
      // by resultProvider, recursiveRenderer and rendererFacade.
      this.overlayProvider = l52.b(
         new nc0(overlayConfig, dependencies.o_2, overlaySettings, this.interstitialProvider, this.dependencies.R)
      );
      this.measurementProvider = l52.b(new m50(dependencies.g, dependencies.a0_3, 7));
      this.delegateRegistry = new s90(delegateSource, this.measurementProvider, 4);
      this.clientContext = n52.b(clientInstance);
      // Feeds layoutProvider, listProvider, relayProvider, appProvider, bindingProvider and
      // cacheKeyProvider, each paired with contextFactory.
      this.viewBinder = l52.b(new ac0(this.bidProvider, this.clientContext, 3));
      this.layoutProvider = l52.b(new bc0(this.viewBinder, contextFactory, 2));
      this.pageProvider = l52.b(new gc0(this.getSettings, dependencies.u, 2));
      this.pageLoader = l52.b(new w80(this.trackerProvider, dependencies.l, dependencies.a0_3, 4));
      // Takes pageProvider and pageLoader from the two lines above, and the same pair is reused by
      // bridgeProvider and pageRouteProvider.
      this.pageRouter = l52.b(new xb0(this.pageProvider, contextFactory, this.pageLoader, 3));
      this.scheduler = new zh0(listenerSource, this.contextProvider, 1);
      this.dispatcher = new eg0(executor, 0);
      this.adapterProvider = l52.b(new w80(this.dependencies.K, this.scope, this.clock, 2));
      this.listenerAdapter = new lb0(this.adapterProvider, contextFactory, 2);
      // Shared by cacheProvider, headerProvider and rendererHub.
      this.cacheStore = new yq0(this.bannerProvider);
      this.cacheProvider = l52.b(new zb0(this.bannerProvider, this.cacheStore, 4));
      this.bufferProvider = l52.b(new gc0(this.viewProvider, this.bannerProvider, 4));
      // Becomes the single collection entry of hookSet through addSecondEntry.
      this.hookRegistry = new m50(new hd0(contextFactory, 4), dependencies.k, 5);
      // Starts the resolver chain. resolverProvider feeds resolverCache, which feeds
      // resolverFactory. resolverCache is later paired with requestContext in several delegates
      // and providers.
      this.resolverProvider = l52.b(
         new xb0(this.dependencies.o_2, this.dependencies.a0_3, this.scope, 0)
      );
      this.resolverCache = l52.b(new m80(this.dependencies.o_2, this.resolverProvider, 1));
      this.resolverFactory = new zc0(this.resolverCache);
      this.pipelineFactory = new o21(
         this.resolverFactory,
         dependencies.t,
         this.resolverCache,
         this.measurementProvider,
         this.scope,
         this.getSettings
      );
      this.gateFactory = new mx0(this.dependencies.e0, this.scope, this.dependencies.g, this.dependencies.Z, 1);
      this.stateProvider = new kb0(dependencies.o_2, this.scope, 7);
      List executorSteps = PlatformUtils.newList(1);
      List executorStepGroups = PlatformUtils.newList(0);
      // The only entry is wi.j. executorSet is shared by callbackProvider and trackingFactory.
      executorSteps.add(wi.j);
      s52 executorSet = new s52(executorSteps, executorStepGroups);
      this.callbackProvider = new e5.h_2(contextFactory, dependencies.g, executorSet, 3);
      this.lifecycleProvider = new mj(
         contextFactory, this.dependencies.q, this.dependencies.B, this.dependencies.f0, 2
      );
      this.reporterFactory = new uy(this.bannerProvider, contextFactory, 5);
      this.trackingFactory = new r70(
         executorSet,
         2
      );
      this.tokenFactory = new z70(new xc0(settings), 5);
      this.requestProvider = new bc0(this.dependencies.g, contextFactory, 3);
      this.headerProvider = new lb0(this.cacheStore, this.cacheProvider, 3);
      this.eventFactory = new x70(
         this.clientContext,
         4
      );
      this.metadataFactory = new fi0(
         contextFactory, this.scope, this.dependencies.h, this.dependencies.a0_3, 1
      );
      this.textProvider = new gc0(contextFactory, this.dependencies.g, 6);
      this.videoProvider = l52.b(new w80(this.dependencies.O, this.dependencies.g, contextFactory, 3));
      this.videoFactory = new m50(
         this.videoProvider, contextFactory, 4
      );
      this.audioFactory = new mj(
         contextFactory, this.dependencies.g, this.dependencies.h, this.dependencies.J, 4
      );
      this.measurementFactory = new dc0(contextFactory, this.dependencies.g, 4);
      this.networkFactory = new t70(
         contextFactory,
         7
      );
      this.persistenceProvider = new t80(this.dependencies.C, contextFactory, this.dependencies.g, 2);
      this.storageFactory = new ua0(
         contextFactory,
         5
      );
      this.configFactory = new x70(
         this.dependencies.h0,
         3
      );
      this.pingFactory = new m80(
         contextFactory, this.dependencies.Z, 4
      );
      this.queueProvider = l52.b(new hd0(this.dependencies.q, 3));
      // Reads queueProvider from the line above, so that line must stay first. This router is
      // added to hookSet.
      this.fetchRouter = new x41(
         this.dependencies.k,
         wi.j,
         this.dependencies.s,
         this.bannerProvider,
         this.scope,
         this.queueProvider,
         this.dependencies.q,
         this.dependencies.y
      );
      // These twelve hook locals exist only to be added to hookSet below.
      m50 contextHook = new m50(contextFactory, this.dependencies.g, 6);
      e70 hostHook = new e70(n52.b(hostInstance), 4);
      s50 requestHook = new s50(this.requestFactory, this.clock, 7);
      mj deviceHook = new mj(contextFactory, this.dependencies.D, this.scope, wi.j, 3);
      s50 inspectorHook = new s50(contextFactory, this.dependencies.K, 6);
      b51 bannerHook = new b51(this.dependencies.k, wi.j, this.bannerProvider, this.scope, this.dependencies.N);
      l50 scopeHook = new l50(contextFactory, this.scope, 8);
      gm0 gestureHook = new gm0(this.dependencies.g, this.dependencies.Z, this.dependencies.k, contextFactory, 3);
      mw0 windowHook = new mw0(contextFactory, this.scope, this.dependencies.Y, 1);
      c70 appHook = new c70(7, this.dependencies.g);
      ma0 mediaHook = new ma0(this.dependencies.g, contextFactory, this.scope, this.dependencies.h, 3);
      v70 viewHook = new v70(contextFactory, 3);
      // one collection entry followed by 36 single entries
      s52 hookSet = new ResponseHandler(36, 1)
         .addSecondEntry(this.hookRegistry)
         .addFirstEntry(this.pipelineFactory)
         .addFirstEntry(this.gateFactory)
         .addFirstEntry(this.stateProvider)
         .addFirstEntry(this.callbackProvider)
         .addFirstEntry(this.lifecycleProvider)
         .addFirstEntry(this.reporterFactory)
         .addFirstEntry(this.trackingFactory)
         .addFirstEntry(this.tokenFactory)
         .addFirstEntry(this.requestProvider)
         .addFirstEntry(this.headerProvider)
         .addFirstEntry(this.eventFactory)
         .addFirstEntry(this.metadataFactory)
         .addFirstEntry(this.textProvider)
         .addFirstEntry(this.videoFactory)
         .addFirstEntry(this.audioFactory)
         .addFirstEntry(this.dependencies.e0)
         .addFirstEntry(this.measurementFactory)
         .addFirstEntry(this.dependencies.g0)
         .addFirstEntry(this.networkFactory)
         .addFirstEntry(this.persistenceProvider)
         .addFirstEntry(this.storageFactory)
         .addFirstEntry(this.configFactory)
         .addFirstEntry(this.pingFactory)
         .addFirstEntry(this.fetchRouter)
         .addFirstEntry(contextHook)
         .addFirstEntry(hostHook)
         .addFirstEntry(requestHook)
         .addFirstEntry(deviceHook)
         .addFirstEntry(inspectorHook)
         .addFirstEntry(bannerHook)
         .addFirstEntry(scopeHook)
         .addFirstEntry(gestureHook)
         .addFirstEntry(windowHook)
         .addFirstEntry(appHook)
         .addFirstEntry(mediaHook)
         .addFirstEntry(viewHook)
         .buildList();
      // Combines hookSet with adLoader and two dependency members, and is handed to rendererHub as
      // its ninth argument.
      p51 signalCollector = new p51(this.dependencies.g, hookSet, this.adLoader, this.dependencies.S);
      // Reused by webViewLoader and by rendererProviderChain.
      this.rendererHub = new sc0(
         this.viewProvider,
         this.dependencies.h,
         this.cacheStore,
         this.slotCache,
         this.cacheProvider,
         this.bufferProvider,
         this.dependencies.c0,
         this.requestFactory,
         signalCollector,
         this.scope
      );
      vu0 webViewLoader = new vu0(
         this.dependencies.g,
         this.rendererHub,
         this.timerProvider,
         this.urlBuilder,
         this.dependencies.c0
      );
      this.webViewProvider = l52.b(new s50(webViewLoader, this.dependencies.c0, 5));
      this.webViewFactory = l52.b(new m80(this.webViewProvider, contextFactory, 3));
      // requestSet gathers five single entries, in the order delegateRegistry, layoutProvider,
      // pageRouter, listenerAdapter and webViewFactory. It has two group entries, scheduler then
      // dispatcher.
      List requestProviders = PlatformUtils.newList(5);
      List requestGroups = PlatformUtils.newList(2);
      requestProviders.add(this.delegateRegistry);
      requestProviders.add(this.layoutProvider);
      requestProviders.add(this.pageRouter);
      requestGroups.add(this.scheduler);
      requestGroups.add(this.dispatcher);
      requestProviders.add(this.listenerAdapter);
      requestProviders.add(this.webViewFactory);
      s52 requestSet = new s52(requestProviders, requestGroups);
      // getRequester calls d() on this field and casts the result to kd0.
      this.requesterProvider = l52.b(new tb0(executor, requestSet, 1));
      ad0 resultSettings = new ad0(settings);
      this.sessionStateProvider = l52.b(u5.a_2.s);
      // The result is passed to rendererFacade.
      this.resultProvider = l52.b(
         new pd1(
            this.overlayProvider,
            this.dependencies.h,
            this.resolverFactory,
            this.dependencies.t,
            this.bannerProvider,
            resultSettings,
            this.sessionStateProvider,
            this.dependencies.o_2,
            this.dependencies.O
         )
      );
      // The component itself goes into pw0, iw0 and mw0 below, so those renderers keep a reference
      // back to this object.
      n52 selfInstance = n52.a(this.self);
      e90 rtbRenderer = new e90(this.viewProvider, this.dependencies.d0, new pw0(this.bannerProvider, selfInstance), new jz0(this.queueProvider));
      this.firstPartyConfigProvider = l52.b(new mj(this.dependencies.g, this.dependencies.k, this.dependencies.k0, this.adLoader, 0));
      this.firstPartyProvider = l52.b(new on0(this.bannerProvider, this.dependencies.O, this.firstPartyConfigProvider, this.dependencies.h, this.dependencies.P, this.bidProvider, new v70(this.dependencies.u0, 1), this.dependencies.T));
      iw0 firstPartyRenderer = new iw0(selfInstance, this.bannerProvider, this.dependencies.m, this.firstPartyProvider, this.scope, this.dependencies.h, this.dependencies.T);
      xh0 recursiveRenderer = new xh0(this.dependencies.N, new cd0(settings), new fg0(executor), this.overlayProvider, this.interstitialProvider);
      oz0 thirdPartyRenderer = new oz0(this.viewProvider, this.dependencies.d0, this.dependencies.l0, new mw0(this.bannerProvider, selfInstance, contextFactory, 0));
      // Maps four names to the RTB, first-party, recursive and third-party renderers. The map goes
      // through z70 into rendererRegistry.
      p52 appOpenRenderers = (new o52(4))
         .d("RtbRendererAppOpenInterstitial", rtbRenderer).d("FirstPartyRendererAppOpenInterstitial", firstPartyRenderer).d("RecursiveRendererAppOpenInterstitial", recursiveRenderer).d("ThirdPartyRendererAppOpenInterstitial", thirdPartyRenderer).g();
      this.rendererRegistry = l52.b(new z70(appOpenRenderers, 2));
      // Collects the view, overlay, requester, result, registry, interstitial and adLoader
      // providers into the qy0 that rendererProviderChain receives.
      this.rendererFacade = new qy0(
         this.dependencies.g,
         this.viewProvider,
         this.overlayProvider,
         this.requesterProvider,
         this.resultProvider,
         this.dependencies.R,
         this.rendererRegistry,
         this.dependencies.k,
         this.interstitialProvider,
         this.adLoader
      );
      s90 resolverDelegate = new s90(requestContext, this.resolverCache, 1);
      this.listProvider = l52.b(
         new dc0(
            this.viewBinder,
            contextFactory,
            3
         )
      );
      List chainProviders = PlatformUtils.newList(2);
      List chainGroups = PlatformUtils.newList(0);
      chainProviders.add(resolverDelegate);
      chainProviders.add(this.listProvider);
      // The chain set has two single entries and no group entries.
      this.chainProvider = l52.b(
         new e70(
            new s52(chainProviders, chainGroups),
            2
         )
      );
      // Passed as the seventh argument of rendererProviderChain.
      this.nullProvider = n52.b(null);
      tr0 routeSettings = new tr0(this.dependencies.g);
      this.policyProvider = new au0(this.dependencies.n0);
      // Shared by routeProvider and routeResolver.
      ot0 routeLoader = new ot0(this.dependencies.g, contextFactory, f1.b_2.A, this.dependencies.m0, this.policyProvider, this.dependencies.o0, d.a_2.j, this.dependencies.A, 0);
      this.routeProvider = new gs0(
         routeSettings, routeLoader, this.dependencies.A, this.dependencies.g, this.dependencies.h
      );
      vq0 routeResolver = new vq0(new ar0(this.bannerProvider), routeLoader);
      ir0 networkRenderer = new ir0(
         this.dependencies.g,
         this.scope,
         routeResolver,
         this.dependencies.k,
         this.timerProvider,
         this.adLoader
      );
      // A single renderer is registered under "Network", and the result of e() becomes
      // networkRouter's first argument.
      q52 networkRenderers = new q52().d("Network", networkRenderer);
      wb0 resolverHandler = new wb0(requestContext, this.resolverCache, 0);
      this.relayProvider = l52.b(new kb0(this.viewBinder, contextFactory, 4));
      this.transportProvider = l52.b(
         new kc0(this.dependencies.g, this.scope, this.dependencies.h, this.dependencies.c0, this.dependencies.B, this.dependencies.A)
      );
      this.dispatchProvider = l52.b(new o50(loaderSource, this.transportProvider, 2));
      this.bridgeProvider = l52.b(new dm0(this.pageProvider, contextFactory, this.pageLoader, 1));
      t80 listenerTracker = new t80(listenerSource, this.contextProvider);
      ag0 executorTracker = new ag0(executor, 1);
      kb0 adapterTracker = new kb0(this.adapterProvider, contextFactory, 6);
      vr0 observerSettings = new vr0(this.dependencies.g, this.dependencies.C);
      this.observerProvider = l52.b(new l50(observerSettings, contextFactory, 7));
      // responseSet has six single entries and two group entries, and is shared by networkRouter
      // and responseRouter.
      List responseProviders = PlatformUtils.newList(6);
      List responseGroups = PlatformUtils.newList(2);
      responseProviders.add(resolverHandler);
      responseProviders.add(this.relayProvider);
      responseProviders.add(this.dispatchProvider);
      responseProviders.add(this.bridgeProvider);
      responseGroups.add(listenerTracker);
      responseGroups.add(executorTracker);
      responseProviders.add(adapterTracker);
      responseProviders.add(this.observerProvider);
      ze0 responseSet = new ze0(new s52(responseProviders, responseGroups));
      yr0 networkRouter = new yr0(
         networkRenderers.e(),
         responseSet
      );
      qs0 signalLoader = new qs0(
         new bt0(this.dependencies.g, this.dependencies.k)
      );
      us0 signalRouter = new us0(
         signalLoader,
         this.viewProvider
      );
      ls0 thirdPartyLoader = new ls0(
         new zs0(this.dependencies.g, this.dependencies.k), new tt0(this.dependencies.g, this.dependencies.p0, this.dependencies.q0, d.a_2.j, this.policyProvider, contextFactory, f1.b_2.A, 0)
      );
      xs0 responseRouter = new xs0(
         responseSet,
         thirdPartyLoader,
         this.viewProvider,
         this.scope,
         this.dependencies.h,
         this.dependencies.A,
         this.adLoader,
         this.dependencies.g
      );
      // Takes thirteen collaborators built above, from mediaLoader to responseRouter. getRenderer
      // calls d() on it and casts the result to rb0.
      this.rendererProviderChain = l52.b(
         new sb0(
            this.mediaLoader,
            this.scope,
            this.viewProvider,
            this.serviceLocator,
            this.rendererFacade,
            this.chainProvider,
            this.nullProvider,
            this.routeProvider,
            this.rendererHub,
            networkRouter,
            this.interstitialProvider,
            signalRouter,
            responseRouter
         )
      );
      // The fields from here on are read nowhere else in the constructor or in the methods shown.
      // They depend only on objects built above.
      this.deviceProvider = new q80(listenerSource, this.contextProvider);
      this.formatFactory = new zf0(0, executor);
      this.sinkProvider = new ub0(requestContext, this.resolverCache, 0);
      this.signalFactory = new ey(listenerSource, this.contextProvider);
      this.listenerFactory = new q50(2, executor);
      this.sanitizerFactory = new yc0(settings);
      this.uriFactory = new lb0(requestContext, this.resolverCache);
      this.appProvider = l52.b(new s50(this.viewBinder, contextFactory, 3));
      this.logFactory = new fc0(listenerSource, this.contextProvider, contextFactory, 1);
      this.timeFactory = new d70(4, executor);
      this.secondaryFormatFactory = new zf0(1, executor);
      this.resultSinkFactory = new tb0(requestContext, this.resolverCache, 0);
      this.bindingProvider = l52.b(new ac0(this.viewBinder, contextFactory, 2));
      this.listenerBridgeFactory = new u80(listenerSource, this.contextProvider);
      this.queueFactory = new dg0(executor, 0);
      this.batchFactory = new eg0(executor, 1);
      this.workerFactory = new cg0(executor, 1);
      this.fileProvider = l52.b(new vb0(requestContext, this.resolverCache, 0));
      this.cacheKeyProvider = l52.b(new uy(this.viewBinder, contextFactory, 3));
      this.pageRouteProvider = l52.b(new io0(this.pageProvider, contextFactory, this.pageLoader, 0));
      this.loaderFactory = new z90(listenerSource, this.contextProvider, 1);
      this.poolFactory = new e5.e_2(3, executor);
      this.retryFactory = new ag0(executor, 0);
      this.pendingProvider = l52.b(new zb0(this.webViewProvider, contextFactory, 5));
      e5.h_2 listenerObserver = new e5.h_2(listenerSource, this.contextProvider);
      bg0 executorObserver = new bg0(executor, 1);
      // Empty list: this set has no single entries and two group entries.
      List observerProviders = PlatformUtils.newList(0);
      List observerGroups = PlatformUtils.newList(2);
      observerGroups.add(listenerObserver);
      observerGroups.add(executorObserver);
      this.chainFactoryRef = l52.b(
         new ua0(
            new s52(observerProviders, observerGroups),
            1
         )
      );
      this.flagFactory = new bg0(executor, 0);
      this.emptyFactory = new hg0();
      this.limitFactory = new c70(8, executor);
      e5.g_2 batchHandler = new e5.g_2(3, executor);
      // Empty list: this set has no single entries and one group entry, batchHandler.
      List batchProviders = PlatformUtils.newList(0);
      List batchGroups = PlatformUtils.newList(1);
      batchGroups.add(batchHandler);
      this.batchProvider = l52.b(
         new x70(
            new s52(batchProviders, batchGroups),
            1
         )
      );
      this.tickFactory = new dg0(executor, 1);
      this.tokenProvider = new cg0(executor, 0);
   }

   @Override
   public final fa1 getSettings() {
      // Reads the b member of the wc0 passed to the constructor, not the getSettings field. jt0.A
      // is applied to the value before it is returned.
      fa1 settingsValue = this.settings.b;
      jt0.A(settingsValue);
      return settingsValue;
   }

   @Override
   public final e60 createSession(dv sessionModule, uh0 sessionHandler, b90 sessionOptions) {
      // Builds a new e60 on each call, sharing this component's dependencies and the component
      // itself with it.
      return new e60(this.dependencies, this.self, sessionModule, sessionHandler, sessionOptions);
   }

   @Override
   public final v81 getConfig() {
      // Returns the o member of the executor given to the constructor.
      return this.executor.o;
   }

   @Override
   public final cd1 getScheduler() {
      // Reads the adLoader field. The cast throws ClassCastException if d() returns anything other
      // than a cd1.
      return (cd1)this.adLoader.d();
   }

   @Override
   public final kd0 getRequester() {
      // Casts to kd0 whatever d() yields from requesterProvider.
      return (kd0)this.requesterProvider.d();
   }

   @Override
   public final rb0 getRenderer() {
      // Casts to rb0 whatever d() yields from rendererProviderChain.
      return (rb0)this.rendererProviderChain.d();
   }
}
