;; Loads both namespaces and calls a few public functions on data made here, printing what
;; they return. PuppetDB is the stand-in from stubs/.
(require '[galvotor.orchestrator.bolt.utils :as bolt]
         '[galvotor.orchestrator.command.utils :as command]
         '[galvotor.orchestrator.puppetdb.stub :refer [->StubPuppetDBClient]])

(def config {:puppetdb-client (->StubPuppetDBClient {"nodes[certname] { }" ["web1" "web2"]} {})})
(def targets-param {:type "query" :value "nodes[certname] { }"})

(println "valid-plan-name \"mymod::deploy\":" (command/valid-plan-name "mymod::deploy"))
(println "validate-structured-params:" (command/validate-structured-params {"targets" targets-param}))
(println "resolve-parameter-value:" (bolt/resolve-parameter-value config {:login "alice"} "token" targets-param))
(println "clojurize:" (bolt/clojurize (java.util.HashMap. {"stdout" (java.util.ArrayList. ["ok"])})))
(println "exec-function-with-timeout:" (bolt/exec-function-with-timeout #(Thread/sleep 2000) #(println "  kill-fn ran") 1))
(shutdown-agents)
