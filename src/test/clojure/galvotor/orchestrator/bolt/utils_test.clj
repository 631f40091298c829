(ns galvotor.orchestrator.bolt.utils-test
  (:require [clojure.core.async :as async]
            [clojure.test :refer [deftest is testing]]
            [galvotor.orchestrator.bolt.utils :as utils]
            [galvotor.orchestrator.puppetdb.stub :refer [->StubPuppetDBClient]]
            [schema.core :as s])
  (:import (java.util ArrayList HashMap)
           (org.jruby Ruby)))

(def puppetdb (->StubPuppetDBClient {"nodes[certname] { }" ["a" "b"]} {"group-1" ["c"]}))

(deftest loading-and-config-schema-test
  (is (nil? (require 'galvotor.orchestrator.bolt.utils 'galvotor.orchestrator.command.utils)))
  (is (string? (:doc (meta (find-ns 'galvotor.orchestrator.command.utils)))))
  (let [config {:database {} :puppetdb-client puppetdb :transports {:pcp :pcp}
                :stopper {:stop? (constantly false) :stopped nil :stop! nil}}]
    (is (= config (s/validate utils/config-schema config)))
    (is (thrown? Exception (s/validate utils/config-schema (assoc config :puppetdb-client {}))))
    (is (thrown? Exception (s/validate utils/config-schema (dissoc config :stopper))))))

(deftest clojurize-and-rubify-test
  (let [inner (doto (HashMap.) (.put "b" 2))
        java-map (doto (HashMap.) (.put "a" (doto (ArrayList.) (.add 1) (.add inner))))
        runtime (Ruby/newInstance)]
    (is (= {:a [1 {:b 2}]} (utils/clojurize java-map)))
    (is (= {:a [1 {:b "c"}] :s :sym} (utils/clojurize (.evalScriptlet runtime "{a: [1, {\"b\" => \"c\"}], s: :sym}"))))
    (is (= "{\"a\"=>[1, \"b\"]}" (str (.inspect (utils/rubify runtime {:a [1 :b]})))))))

(deftest exception->error-test
  (is (= {:_error {:kind :x/boom :msg "Boom" :details {:node "a"}}}
         (utils/exception->error (ex-info "Boom" {:kind :x/boom :details {:node "a"}}))))
  (is (= {:_error {:kind "galvotor.orchestrator/execution-failure" :msg "plain" :details {}}}
         (utils/exception->error (RuntimeException. "plain")))))

(deftest resolve-parameter-value-test
  (let [config {:puppetdb-client puppetdb}]
    (is (= "hi" (utils/resolve-parameter-value config {} "token" {:value "hi"})))
    (is (= ["a" "b"] (utils/resolve-parameter-value config {} "token" {:type "query" :value "nodes[certname] { }"})))
    (is (= ["c"] (utils/resolve-parameter-value config {} "token" {:type "node_group" :value "group-1"})))
    (is (thrown-with-msg? clojure.lang.ExceptionInfo #"bogus"
                          (utils/resolve-parameter-value config {} "token" {:type "bogus" :value 1})))))

(deftest upload-metadata-test
  (let [metadata [{:path "mymod/files/conf/a.txt" :relative_path "conf/a.txt" :type "file" :sha256 "abc"}]
        from-env (utils/file-metadata->add-uri metadata {:environment "production"})
        from-project (utils/file-metadata->add-uri metadata {:project_id "p1" :ref "main"})
        file {:relative_path "conf/a.txt" :type "file" :sha256 "abc"}]
    (is (= {:files [(assoc file :uri {:path "mymod/files/conf/a.txt" :params {:environment "production"}})]
            :destination "/tmp/conf"}
           (utils/file-metadata->pcp-upload-metadata from-env "mymod/conf" "/tmp/conf")))
    (is (= {:files [(assoc file :uri {:path "mymod/files/conf/a.txt" :params {:project_id "p1" :ref "main"}})]}
           (utils/file-metadata->ssh-winrm-upload-metadata from-project "mymod/conf" "/tmp/conf")))))

(deftest current-code-id-test
  (let [commits (atom {"repo" {"production" "abc123"}})]
    (is (= "abc123" (utils/current-code-id "repo" commits "production")))
    (is (nil? (utils/current-code-id "repo" commits "staging")))))

(deftest timeouts-test
  (let [killed (atom 0)
        kill-fn #(swap! killed inc)]
    (testing "await-channel-with-timeout"
      (is (= :done (utils/await-channel-with-timeout (async/to-chan! [:done]) kill-fn 1)))
      (is (= (utils/dispatch-timeout-error 1) (utils/await-channel-with-timeout (async/chan) kill-fn 1)))
      (is (= [:late 1] (utils/await-channel-with-timeout (async/chan) kill-fn 1 (fn [t] [:late t])))))
    (testing "exec-function-with-timeout"
      (is (= :done (utils/exec-function-with-timeout (constantly :done) kill-fn 1)))
      (is (= :timeout (utils/exec-function-with-timeout #(Thread/sleep 1500) kill-fn 1)))
      (is (= [:late 1] (utils/exec-function-with-timeout #(Thread/sleep 1500) kill-fn 1 (fn [t] [:late t])))))
    (is (= 4 @killed))))

(deftest filter-permitted-targetspec-params-test
  (let [plan-data {:parameters {:web {:type "TargetSpec"} :db {:type "Optional[TargetSpec]"} :msg {:type "String"}}}
        permissions (fn [user plan-name param] (and (= "alice" (:login user)) (= "mymod::deploy" plan-name) (= :web param)))]
    (is (= {:web ["a"]}
           (utils/filter-permitted-targetspec-params plan-data permissions {:login "alice"} "mymod::deploy"
                                                     {:web ["a"] :db ["b"] :msg "hi"})))))
